package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class BluetoothSettingsListener implements View.OnClickListener {

    //This class handles creation of the intent for the BT panel
    final DashboardFragment pager;
    final Context context;

    BluetoothSettingsListener(DashboardFragment pager, Context context) {

        //Accept these parameters for later use
        this.pager = pager;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        //Perform this action, falling back to the general settings
        try {
            // Any exception from this launch is caught, not only a missing Bluetooth settings
            // screen.
            context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (Exception ex) {
            // The fallback opens general settings through the fragment with request code 0, not
            // through the stored context.
            pager.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }
}
