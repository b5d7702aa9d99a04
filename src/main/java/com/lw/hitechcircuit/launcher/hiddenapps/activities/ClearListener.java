/*
 * Clears one PIN box per press on LockScreenActivity, working backwards: the rightmost box not
 * showing "_" is reset to "_".
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

/**
 * Clear key of the lock screen: blanks the last filled box.
 */
class ClearListener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    ClearListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
        // The click animation plays even when every box is already empty.
        view.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
        // Checking fourth to first undoes the latest entry; when all four show "_", nothing
        // changes.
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
