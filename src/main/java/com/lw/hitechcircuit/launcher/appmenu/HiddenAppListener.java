/*
 * Chooses between ConfigureActivity and HiddenAppsActivity by the IS_CONFIGURATION_DONE flag,
 * starts that activity, then hides both static dialog layers of LauncherConstants.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.hiddenapps.activities.ConfigureActivity;
import com.lw.hitechcircuit.launcher.hiddenapps.activities.HiddenAppsActivity;

/**
 * Settings row "hidden apps": runs the PIN setup the first time, later opens the locked list.
 */
class HiddenAppListener implements View.OnClickListener {

    final Context context;

    HiddenAppListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The flag is read fresh on every tap, so once the setup stores true, the next tap goes
        // straight to the list. A missing flag counts as not configured.
        boolean configured = context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE)
                .getBoolean("IS_CONFIGURATION_DONE", false);
        if (configured) {
            context.startActivity(new Intent(context, HiddenAppsActivity.class));
        } else {
            context.startActivity(new Intent(context, ConfigureActivity.class));
        }

        //hide dialog layers
        if (LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        // Each layer is null-checked on its own, since either static field may be unset.
        if (LauncherConstants.settingsDialogLayout != null)
            LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
    }
}
