/*
 * Sends the digit "5" to PinPadFragment.enterDigit, then calls onKeyPressed on the owning pad and
 * plays the image_click animation on the pressed key, in that order.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class PinFiveListener implements View.OnClickListener {
    final PinPadFragment pinPad;

    PinFiveListener(PinPadFragment pinPad) {
        this.pinPad = pinPad;
    }

    @Override
    public void onClick(View view) {
        PinPadFragment.enterDigit("5");
        pinPad.onKeyPressed();
        view.startAnimation(AnimationUtils.loadAnimation(PinPadFragment.context, R.anim.image_click));
    }
}
