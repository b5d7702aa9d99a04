package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * Shows the system app info for the stored package name, then hides the shared dialog layout if it
 * exists.
 */
class AppInfoClickListener implements View.OnClickListener {

    final Context context;
    final String packageName;

    AppInfoClickListener(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        AppMenu.openAppDetails(packageName, context);
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
