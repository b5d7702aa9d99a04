/*
 * Does the same as the animation panel listener but is attached to the status line under the
 * animation title. Clicking it replaces the settings dialog's content with a new AnimationPanel in
 * the given color and shows the dialog, so both lines lead to one panel.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * listener for animation status (enable/disable) option
 */

class AnimationStatusListener implements View.OnClickListener {
    final Context context;
    final String color;


    /**
     * @param context launcher context
     * @param color   circuit pattern color
     */
    AnimationStatusListener(Context context, String color) {
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) LauncherConstants.settingsDialogLayout.getChildAt(0);
        // Clearing first keeps only one panel in the container however many times the line is
        // clicked.
        relativeLayout.removeAllViews();
        relativeLayout.addView(AnimationPanel.build(context, Launcher.screenWidth, Launcher.screenHeight, color));
        LauncherConstants.settingsDialogLayout.setVisibility(View.VISIBLE);
    }
}
