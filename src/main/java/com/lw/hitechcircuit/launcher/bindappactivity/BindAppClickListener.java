package com.lw.hitechcircuit.launcher.bindappactivity;

import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;
import com.lw.hitechcircuit.launcher.data.AppDatabase;

/**
 * Binds the picked app to the slot of the long-pressed shortcut, refreshes the dashboard and
 * closes the list.
 */
class BindAppClickListener implements View.OnClickListener {

    final BindAppActivity activity;
    final String appName;
    final String appKey;

    BindAppClickListener(BindAppActivity activity, String appName, String appKey) {
        this.activity = activity;
        this.appName = appName;
        this.appKey = appKey;
    }

    @Override
    public void onClick(View v) {
        // The shortcut's class tag is its slot category.
        String slot = String.valueOf(LauncherConstants.launcherView.getTag(R.string.APP_CLASS_NAME));
        AppDatabase db = new AppDatabase(activity);
        db.open();
        db.updateApp(slot, appName, appKey);
        db.close();
        ExtraFragments.refreshDashboardApps(activity);
        activity.finish();
    }
}
