package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class Keypad5ClickListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    Keypad5ClickListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }


    @Override
    public void onClick(View clickedView) {
        // The digit goes in first, so saveNewPinIfComplete sees the input with this press included;
        // the animation uses the screen's static context.
        lockScreen.enterDigit("5");
        clickedView.startAnimation(AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click));
        lockScreen.saveNewPinIfComplete();
    }
}
