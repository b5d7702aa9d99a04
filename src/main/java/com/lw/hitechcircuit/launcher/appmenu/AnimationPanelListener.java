/*
 * Opens the animation settings panel inside the shared settings dialog. On click it empties the
 * dialog's first child, fills it with a new AnimationPanel sized to Launcher's screen width and
 * height and drawn in the given color, then shows the dialog.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * listener for animation option
 */
class AnimationPanelListener implements View.OnClickListener {
    final Context context;
    final String color;

    /**
     * @param context launcher context
     * @param color   circuit pattern color
     */
    AnimationPanelListener(Context context, String color) {
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        // Requires settingsDialogLayout to be set and its first child to be a RelativeLayout;
        // otherwise the cast or the call throws.
        RelativeLayout relativeLayout = (RelativeLayout) LauncherConstants.settingsDialogLayout.getChildAt(0);
        relativeLayout.removeAllViews();
        relativeLayout.addView(AnimationPanel.build(context, Launcher.screenWidth, Launcher.screenHeight, color));
        LauncherConstants.settingsDialogLayout.setVisibility(View.VISIBLE);
    }
}
