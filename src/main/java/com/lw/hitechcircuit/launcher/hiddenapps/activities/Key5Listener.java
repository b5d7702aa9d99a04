/*
 * Key 5 of LockScreenActivity: passes "5" to onDigitEntered, which decides what the digit does,
 * and plays the image_click animation loaded through the static LockScreenActivity.context.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

/**
 * Key 5 of the lock screen.
 */
class Key5Listener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    Key5Listener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
        lockScreen.onDigitEntered("5");
        view.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
    }
}
