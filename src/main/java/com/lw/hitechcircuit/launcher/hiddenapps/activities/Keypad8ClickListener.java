package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class Keypad8ClickListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    Keypad8ClickListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View clickedView) {
        // The digit is recorded before checkPassword runs, so the check sees the input including
        // this press.
        lockScreen.enterDigit("8");
        Animation clickAnimation;
        clickAnimation = AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click);
        clickedView.startAnimation(clickAnimation);
        // This runs on every press, after the digit is appended and the click animation has
        // started.
        lockScreen.checkPassword();
    }
}
