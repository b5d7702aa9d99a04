/*
 * Saves the fixed colour "FFCD02" on a swatch click, storing it as the theme or status bar colour
 * according to the dialog type given at construction.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SwatchFFCD02Listener implements View.OnClickListener {

    final String dialogType;
    final SharedPreferences preferences;
    final Activity activity;

    SwatchFFCD02Listener(String dialogType, SharedPreferences preferences, Activity activity) {
        this.dialogType = dialogType;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "ColorsDialog" and "StatusBarDialog" store anything; with any other dialog type the
        // click has no effect.
        if (dialogType.equals("ColorsDialog")) {
            ColorDialogs.setThemeColor(preferences, activity, "FFCD02");
        } else if (dialogType.equals("StatusBarDialog")) {
            ColorDialogs.setStatusBarColor(preferences, activity, "FFCD02");
        }
    }
}
