/*
 * Resets the rightmost box not showing "_" back to "_" on ResetPasswordLockScreen. Only the box
 * text changes and the matching typed field keeps its old digit. That field is harmless, because
 * enterDigit overwrites it when the box is refilled, and saveNewPinIfComplete reads the fields
 * only once the fourth box is filled.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

/**
 * Clear key of the new-PIN pad: blanks the last filled box.
 */
class KeypadClearListener implements View.OnClickListener {
    final ResetPasswordLockScreen lockScreen;

    KeypadClearListener(ResetPasswordLockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(ResetPasswordLockScreen.context, R.anim.image_click));
        // Checking fourth to first keeps the filled boxes a left-to-right prefix, which
        // saveNewPinIfComplete relies on.
        if (!lockScreen.fourthBox.getText().toString().equals("_")) {
            lockScreen.fourthBox.setText("_");
        } else if (!lockScreen.thirdBox.getText().toString().equals("_")) {
            lockScreen.thirdBox.setText("_");
        } else if (!lockScreen.secondBox.getText().toString().equals("_")) {
            lockScreen.secondBox.setText("_");
        } else if (!lockScreen.firstBox.getText().toString().equals("_")) {
            lockScreen.firstBox.setText("_");
        }
    }
}
