/*
 * Click handler for the app-info button: it opens the system details screen for element 1 of the
 * split package parts, then hides the shared launcher dialog if one is set.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class AppDetailsListener implements View.OnClickListener {

    final String[] packageParts;
    final Context context;

    AppDetailsListener(String[] packageParts, Context context) {
        this.packageParts = packageParts;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if(packageParts.length>1) {
            AppMenu.openAppDetails(packageParts[1], context);
        }
        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
