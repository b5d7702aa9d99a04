package com.lw.hitechcircuit.launcher.dashboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final TextView textView;
    final Context context;

    ProgressAnimationListener(TextView textView, Context context) {

        //Accept these parameters for later use
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        //Create a formatted string
        String text = valueAnimator.getAnimatedValue().toString() + "%";

        //Assign it to the textview
        textView.setText(text);

        //Convert the percentage to an angle
        float number = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        // Maps 0 to 100 percent onto 0 to 180 degrees, so 50 percent gives 90.
        float numberFinal = number * 1.8f;

        //Set it
        if (DashboardFragment.batteryPanel != null && DashboardFragment.batteryPanel.getChildAt(0) != null) {
            // The backdrop must stay child 0. It is rebuilt on every frame and skipped when the
            // panel or its first child is missing.
            DashboardFragment.batteryPanel.removeViewAt(0);
            DashboardFragment.batteryPanel.addView(DashboardFragment.createBackdrop(context, numberFinal), 0);
        }
    }
}
