package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class Keypad7ClickListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    Keypad7ClickListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View clickedView) {
        // The digit is entered before saveNewPinIfComplete runs, so it always covers this press as
        // well.
        lockScreen.enterDigit("7");
        clickedView.startAnimation(AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click));
        lockScreen.saveNewPinIfComplete();
    }
}
