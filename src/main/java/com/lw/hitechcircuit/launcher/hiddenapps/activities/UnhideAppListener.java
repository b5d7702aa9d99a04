/*
 * Handles a long press on one row of HiddenAppsActivity: it calls unhideApp for appKey on a newly
 * opened AppDatabase, has ExtraFragments refresh both the live and the dashboard app lists,
 * removes the pressed row from listLayout and shows a short toast.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;
import com.lw.hitechcircuit.launcher.data.AppDatabase;

/**
 * Long-press on a hidden app: unhides it, drops its row and refreshes the apps page.
 */
class UnhideAppListener implements View.OnLongClickListener {
    final HiddenAppsActivity hiddenApps;
    final String appKey;

    UnhideAppListener(HiddenAppsActivity hiddenApps, String appKey) {
        this.hiddenApps = hiddenApps;
        this.appKey = appKey;
    }

    @Override
    public boolean onLongClick(View row) {
        // A fresh database handle is opened and closed around the single update on every press.
        AppDatabase db = new AppDatabase(hiddenApps);
        db.open();
        db.unhideApp(appKey);
        db.close();

        ExtraFragments.refreshLiveApps(hiddenApps);
        ExtraFragments.refreshDashboardApps(hiddenApps);

        hiddenApps.listLayout.removeView(row);
        Toast.makeText(hiddenApps, hiddenApps.getResources().getString(R.string.appUnhidden), Toast.LENGTH_SHORT).show();
        return true;
    }
}
