package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class CapacityPowerUsageListener implements View.OnClickListener {

    //Open the battery usage summary
    final Context context;

    CapacityPowerUsageListener(Context context) {

        //Accept this parameter for later use
        this.context = context;
    }

    /**
     * This is an implicit intent with no fallback. If nothing handles it, startActivity throws
     * ActivityNotFoundException out of the click.
     */
    @Override
    public void onClick(View view) {

        //Define the intent
        Intent openBatteryUsageInfo = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);

        //Launch the intent
        context.startActivity(openBatteryUsageInfo);
    }
}
