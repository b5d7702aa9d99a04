/*
 * Handles the pin pad's clear key. It calls onKeyPressed on the owning PinPadFragment, plays the
 * image_click animation, then blanks the last filled digit slot by setting it back to "_".
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechcircuit.launcher.R;

class PinClearListener implements View.OnClickListener {

    final PinPadFragment pinPad;

    PinClearListener(PinPadFragment pinPad) {
        this.pinPad = pinPad;
    }

    @Override
    public void onClick(View view) {
        pinPad.onKeyPressed();
        // Slots are checked from pinDigit4 back to pinDigit1, and only the first one not showing
        // "_" is reset. With "1","2","_","_" only pinDigit2 clears; with all four blank nothing
        // changes.
        view.startAnimation(AnimationUtils.loadAnimation(PinPadFragment.context, R.anim.image_click));
        // clear the last entered digit
        if (!PinPadFragment.pinDigit4.getText().toString().equalsIgnoreCase("_")) {
            PinPadFragment.pinDigit4.setText("_");

        } else if (!PinPadFragment.pinDigit3.getText().toString().equalsIgnoreCase("_")) {
            PinPadFragment.pinDigit3.setText("_");
        } else if (!PinPadFragment.pinDigit2.getText().toString().equalsIgnoreCase("_")) {
            PinPadFragment.pinDigit2.setText("_");
        } else if (!PinPadFragment.pinDigit1.getText().toString().equalsIgnoreCase("_")) {
            PinPadFragment.pinDigit1.setText("_");
        }


    }

}
