package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;

import com.lw.hitechcircuit.launcher.TextStyler;

/**
 * Tap on a hidden app: launches it.
 */
class HiddenAppClickListener implements View.OnClickListener {
    final HiddenAppsActivity hiddenApps;
    final String appKey;

    HiddenAppClickListener(HiddenAppsActivity hiddenApps, String appKey) {
        this.hiddenApps = hiddenApps;
        this.appKey = appKey;
    }

    @Override
    public void onClick(View view) {
        TextStyler.openFirstAvailableActivity(hiddenApps, appKey);
    }
}
