/*
 * Click handler that asks the system to uninstall the package named by element 1 of the split
 * parts, records the change in the launcher preferences and hides the shared dialog.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;

class UninstallListener implements View.OnClickListener {

    final String[] packageParts;
    final Context context;

    UninstallListener(String[] packageParts, Context context) {
        this.packageParts = packageParts;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Uri packageUri = Uri.parse("package:" + packageParts[1]);
        Intent uninstallIntent= null;

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        }
        context.startActivity(uninstallIntent);

        // The IS_PACKAGE_ADDED_REMOVED flag is set as soon as the uninstall screen starts, before
        // the user confirms, and apply writes it to disk asynchronously.
        Launcher.preferences.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED",true).apply();

        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
