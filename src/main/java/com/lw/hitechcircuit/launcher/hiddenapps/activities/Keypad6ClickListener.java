package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class Keypad6ClickListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    Keypad6ClickListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View clickedView) {
        // Append before checking: checkPassword must see the input that already includes "6".
        lockScreen.enterDigit("6");
        Animation clickAnimation;
        clickAnimation = AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click);
        clickedView.startAnimation(clickAnimation);
        lockScreen.checkPassword();
    }
}
