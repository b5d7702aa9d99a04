/*
 * Turns the rotating widget animations back on and closes both dialogs. When Launcher's rotate
 * animation and animator set exist and ANIMATION_STATUS is false, it starts the reverse rotation
 * on the secondary widget, the forward rotation on the primary, starts the animator set and stores
 * true. Unlike disabling, the toast shows whenever the animations exist, even if they were already
 * on.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;

/**
 * listener for enabling animation option
 */
class EnableAnimationListener implements View.OnClickListener {
    final Context context;


    /**
     * @param context launcher context
     */
    EnableAnimationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        //start animation if not already running
        if (Launcher.rotateAnimation != null && Launcher.animatorSet != null) {
            boolean animationStatus = Launcher.preferences.getBoolean("ANIMATION_STATUS", true);
            // The stored flag decides whether to restart; when it already reads true nothing is
            // started again.
            if (!animationStatus) {
                Launcher.secondaryWidget.startAnimation(Launcher.reverseRotateAnimation);
                Launcher.primaryWidget.startAnimation(Launcher.rotateAnimation);
                Launcher.animatorSet.start();
                Launcher.preferences.edit().putBoolean("ANIMATION_STATUS", true).apply();
            }
            // Placed outside the flag check, so the enabled message appears on every click while
            // the animation objects exist.
            Toast.makeText(context, context.getResources().getString(R.string.animEnable), Toast.LENGTH_LONG).show();
        }
        if (LauncherConstants.settingsDialogLayout != null) {
            LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
        }
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
