package com.lw.hitechcircuit.launcher.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lw.hitechcircuit.launcher.Launcher;

class AnimationEndListener extends AnimatorListenerAdapter {

    //This class restarts the launcher animation when this one ends
    @Override
    public void onAnimationEnd(Animator animator) {

        //Perform the following
        super.onAnimationEnd(animator);

        //Check for animation status
        boolean animationStatus = DashboardFragment.prefs.getBoolean("ANIMATION_STATUS", true);

        //Perform the following if truthy
        if (animationStatus) {
            // The preference defaults to true when missing, so the set keeps looping unless
            // ANIMATION_STATUS is stored as false.
            Launcher.animatorSet.start();
        }
    }
}
