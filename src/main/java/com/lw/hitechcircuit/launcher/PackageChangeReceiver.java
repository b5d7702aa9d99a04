/*
 * Filters incoming package broadcasts by action. For an install or a full removal, it asks
 * ExtraFragments to rebuild the live app list and then the dashboard app list.
 */
package com.lw.hitechcircuit.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;

/**
 * Refreshes the app lists when a package is added or fully removed.
 */
class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, a null one included, falls through without work; calling equals on the
        // constants avoids dereferencing the action.
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
            ExtraFragments.refreshLiveApps(context);
            ExtraFragments.refreshDashboardApps(context);
        }
    }
}
