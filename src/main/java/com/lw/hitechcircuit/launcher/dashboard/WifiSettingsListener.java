package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WifiSettingsListener implements View.OnClickListener {

    //This class handles creation of intent for WiFi settings panel
    final DashboardFragment pager;
    final Context context;

    WifiSettingsListener(DashboardFragment pager, Context context) {

        //Accept these arguments for later use
        this.pager = pager;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        //Perform this action
        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // This is an implicit settings intent. Unlike the Bluetooth listener it has no fallback,
        // so a missing settings screen throws ActivityNotFoundException.
        context.startActivity(wifiSettingsIntent);
    }
}
