/*
 * Opens the bind-app screen from the change-app button, then hides the shared launcher dialog
 * layout so the dialog does not stay up behind the new screen.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.bindappactivity.BindAppActivity;

class ChangeAppClickListener implements View.OnClickListener {

    final Context context;

    ChangeAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent bindAppActivity = new Intent(context, BindAppActivity.class);
        context.startActivity(bindAppActivity);
        // The null check skips hiding when no dialog layout has been set.
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
