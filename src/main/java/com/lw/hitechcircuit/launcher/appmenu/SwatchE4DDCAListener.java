/*
 * Saves the fixed colour "E4DDCA" on a swatch click, storing it as the theme or status bar colour
 * according to the dialog type given at construction.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SwatchE4DDCAListener implements View.OnClickListener {

    final String dialogType;
    final SharedPreferences preferences;
    final Activity activity;

    SwatchE4DDCAListener(String dialogType, SharedPreferences preferences, Activity activity) {
        this.dialogType = dialogType;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "ColorsDialog" and "StatusBarDialog" store anything; any other dialog type leaves
        // the click without effect.
        if (dialogType.equals("ColorsDialog")) {
            ColorDialogs.setThemeColor(preferences, activity, "E4DDCA");
        } else if (dialogType.equals("StatusBarDialog")) {
            ColorDialogs.setStatusBarColor(preferences, activity, "E4DDCA");
        }
    }
}
