/*
 * Saves the fixed colour "FF5E3A" when its swatch is clicked, as the theme or status bar colour,
 * depending on the dialog type passed in at construction.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SwatchFF5E3AListener implements View.OnClickListener {

    final String dialogType;
    final SharedPreferences preferences;
    final Activity activity;

    SwatchFF5E3AListener(String dialogType, SharedPreferences preferences, Activity activity) {
        this.dialogType = dialogType;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "ColorsDialog" and "StatusBarDialog" store anything; for any other dialog type the
        // click does nothing.
        if (dialogType.equals("ColorsDialog")) {
            ColorDialogs.setThemeColor(preferences, activity, "FF5E3A");
        } else if (dialogType.equals("StatusBarDialog")) {
            ColorDialogs.setStatusBarColor(preferences, activity, "FF5E3A");
        }
    }
}
