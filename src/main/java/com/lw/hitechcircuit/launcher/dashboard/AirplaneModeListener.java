package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class AirplaneModeListener implements View.OnClickListener {

    //This class handles creation of the intent for airplane mode panel
    final DashboardFragment pager;
    final Context context;

    AirplaneModeListener(DashboardFragment pager, Context context) {

        //Accept these parameters for later use
        this.pager = pager;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        //Perform this action
        Intent airplaneModeSettingsIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        // There is no fallback here. If nothing handles the airplane mode settings intent,
        // startActivity throws ActivityNotFoundException out of the click.
        context.startActivity(airplaneModeSettingsIntent);
    }
}
