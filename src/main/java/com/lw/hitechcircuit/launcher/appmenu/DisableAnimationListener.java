/*
 * Turns the rotating widget animations off and closes both dialogs. It acts only when Launcher's
 * shared rotate animation and animator set both exist and the ANIMATION_STATUS preference (true
 * when unset) says animations are on. It then clears both widgets' view animations, shows a toast,
 * stores false and cancels the animator set; the dialogs are hidden in every case.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;

/**
 * listener for disabling animation option
 */
class DisableAnimationListener implements View.OnClickListener {
    final Context context;


    /**
     * @param context launcher context
     */
    DisableAnimationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        //stop animation if its already running
        if (Launcher.rotateAnimation != null && Launcher.animatorSet != null) {
            boolean animationStatus = Launcher.preferences.getBoolean("ANIMATION_STATUS", true);
            // The toast and the preference write happen only on a real on-to-off change, so
            // clicking again when already off shows nothing.
            if (animationStatus) {
                Launcher.secondaryWidget.clearAnimation();
                Launcher.primaryWidget.clearAnimation();
                Toast.makeText(context, context.getResources().getString(R.string.animDisable), Toast.LENGTH_LONG).show();
                Launcher.preferences.edit().putBoolean("ANIMATION_STATUS", false).apply();
                Launcher.animatorSet.cancel();
            }

        }
        // Each dialog is null-checked on its own, so either may be missing without stopping the
        // other from hiding.
        if (LauncherConstants.settingsDialogLayout != null) {
            LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
        }
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
