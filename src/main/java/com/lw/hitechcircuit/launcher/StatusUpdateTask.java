package com.lw.hitechcircuit.launcher;

import com.lw.hitechcircuit.launcher.dashboard.DashboardFragment;

/**
 * Updates Launcher status on a fixed delay
 *
 */
class StatusUpdateTask implements Runnable {
    final Launcher launcher;

    StatusUpdateTask(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Each run posts itself again 5000 ms later on the launcher handler, so it repeats until it is
     * removed from that handler.
     */
    @Override
    public void run() {
        //Update Time and Uptime on every run
        if (DashboardFragment.timeText != null) {
            DashboardFragment.timeText.setText(TextStyler.getCurrentTime());
        }
        if (DashboardFragment.uptimeText != null) {
            DashboardFragment.uptimeText.setText(TextStyler.getUptime());
        }

        // Date texts refresh only when the stored date differs from today; with no stored date,
        // the "33" default is compared instead.
        if (!Launcher.preferences.getString("TODAY_DATE", "33").equals(TextStyler.getCurrentDate())) {

            //Update Date and Day of Week
            if (DashboardFragment.timeText != null)  {
                // The date is saved only when the dashboard views exist, so later runs retry this
                // block until they are built.
                Launcher.preferences.edit().putString("TODAY_DATE", TextStyler.getCurrentDate()).apply();
            }
            if (DashboardFragment.dateText != null) {
                DashboardFragment.dateText.setText(TextStyler.getCurrentDate());
            }
            if (DashboardFragment.weekText != null) {
                DashboardFragment.weekText.setText(TextStyler.getDayOfWeek());
            }
        }

        //Update Wifi status
        //Update Bluetooth status
        //Update Aeroplane Mode status
        if (DashboardFragment.wifiText != null) {
            DashboardFragment.wifiText.setText(Launcher.appContext.getResources().getString(R.string.Wifi) + " " + TextStyler.getWifiStatus(Launcher.appContext));
        }
        if (DashboardFragment.bluetoothText != null) {
            DashboardFragment.bluetoothText.setText(Launcher.appContext.getResources().getString(R.string.Bluetooth) + " " + TextStyler.getBluetoothStatus(Launcher.appContext));
        }
        if (DashboardFragment.airplaneText != null) {
            DashboardFragment.airplaneText.setText(Launcher.appContext.getResources().getString(R.string.Aeroplane_Mode) + " " + TextStyler.getAirplaneModeStatus(Launcher.appContext));
        }

        //Refresh graph
        if (DashboardFragment.contentLayout != null && DashboardFragment.contentLayout.getChildAt(0) != null) {
            // The graph is always child 0; it is replaced in place so the other children keep
            // their order.
            DashboardFragment.contentLayout.removeViewAt(0);
            // Integer sizes: a 1080 px screen gives a width of 675; a usableHeight of 1600 plus a
            // columnWidth of 120 gives a height of 720.
            DashboardFragment.contentLayout.addView(DashboardFragment.createBatteryPanel(Launcher.appContext, 5 * Launcher.screenWidth / 8, 3 * Launcher.usableHeight / 8 + Launcher.columnWidth, Launcher.themeColor), 0);
        }

        //Set the next event to happen after 5 seconds
        launcher.handler.postDelayed(this, 5000L);
    }
}
