package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * Opens the system's home-app chooser so the user can make this launcher the default; where that
 * screen does not exist (before API 21), opens the general settings.
 */
class MakeDefaultListener implements View.OnClickListener {

    final Context context;

    MakeDefaultListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
