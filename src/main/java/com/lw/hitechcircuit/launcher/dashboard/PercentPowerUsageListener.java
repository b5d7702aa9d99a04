package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class PercentPowerUsageListener implements View.OnClickListener {

    //This class opens the battery usage summary
    final Context context;

    PercentPowerUsageListener(Context context) {

        //Accept the parameter for later use
        this.context = context;
    }

    /**
     * This is an implicit intent. If no activity on the device handles it, startActivity throws
     * ActivityNotFoundException out of this click.
     */
    @Override
    public void onClick(View view) {

        //Create the intent
        Intent openBatteryUsageInfo = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);

        //Launch it
        context.startActivity(openBatteryUsageInfo);
    }
}
