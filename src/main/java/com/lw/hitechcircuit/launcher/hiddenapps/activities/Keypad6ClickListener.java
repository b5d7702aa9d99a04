/*
 * Handles taps on the "6" key of a ResetPasswordLockScreen. It appends "6" through enterDigit,
 * plays the shared image_click animation on the tapped view, and then calls saveNewPinIfComplete.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class Keypad6ClickListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    Keypad6ClickListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View clickedView) {
        // Append first: saveNewPinIfComplete must see the input that already includes "6".
        lockScreen.enterDigit("6");
        // The animation is loaded from the screen's static context, so that context must already
        // be set when a tap arrives.
        clickedView.startAnimation(AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click));
        lockScreen.saveNewPinIfComplete();
    }
}
