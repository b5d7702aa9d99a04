package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class Keypad7ClickListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    Keypad7ClickListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View clickedView) {
        // The digit is entered before checkPassword runs, so the check always covers this press as
        // well.
        lockScreen.enterDigit("7");
        Animation clickAnimation;
        clickAnimation = AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click);
        clickedView.startAnimation(clickAnimation);
        lockScreen.checkPassword();
    }
}
