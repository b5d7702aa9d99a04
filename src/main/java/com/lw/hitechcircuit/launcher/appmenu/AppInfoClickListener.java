package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * Shows the system app info for the stored name, then hides the shared dialog layout if it exists.
 */
class AppInfoClickListener implements View.OnClickListener {

    final Context context;
    final String appName;

    AppInfoClickListener(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }

    @Override
    public void onClick(View v) {
        AppMenu.openAppDetails(appName, context);
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
