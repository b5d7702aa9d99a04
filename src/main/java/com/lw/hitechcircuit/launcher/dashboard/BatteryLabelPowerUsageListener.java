package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class BatteryLabelPowerUsageListener implements View.OnClickListener {

    //This class opens the battery usage summary
    final Context context;

    BatteryLabelPowerUsageListener(Context context) {

        //Accept the parameter for later use
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        // This is an implicit intent. startActivity throws ActivityNotFoundException when no
        // installed activity handles the power usage summary.
        Intent openBatteryUsageInfo = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        context.startActivity(openBatteryUsageInfo);
    }
}
