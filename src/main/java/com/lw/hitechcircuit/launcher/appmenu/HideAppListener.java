/*
 * Click handler that hides an app. It opens AppDatabase, marks the given package string hidden and
 * closes the database, then refreshes the dashboard and live app views through ExtraFragments,
 * shows a short toast and hides the shared dialog.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.data.AppDatabase;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;

class HideAppListener implements View.OnClickListener {

    final Context context;
    final String packageName;

    HideAppListener(Context context,String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        // The database is closed before the refreshes, so they run only after the hide call has
        // finished.
        AppDatabase db = new AppDatabase(context);
        db.open();
        db.hideApp(packageName);
        db.close();

        ExtraFragments.refreshDashboardApps(context);
        ExtraFragments.refreshLiveApps(context);

        Toast.makeText(context,context.getResources().getString(R.string.appHidden), Toast.LENGTH_SHORT).show();

        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
