/*
 * Saves the fixed colour "A4E786" when its swatch is clicked, as the theme or status bar colour,
 * chosen by the dialog type given at construction.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SwatchA4E786Listener implements View.OnClickListener {

    final String dialogType;
    final SharedPreferences preferences;
    final Activity activity;

    SwatchA4E786Listener(String dialogType, SharedPreferences preferences, Activity activity) {
        this.dialogType = dialogType;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "ColorsDialog" and "StatusBarDialog" store anything; for any other dialog type the
        // click does nothing.
        if (dialogType.equals("ColorsDialog")) {
            ColorDialogs.setThemeColor(preferences, activity, "A4E786");
        } else if (dialogType.equals("StatusBarDialog")) {
            ColorDialogs.setStatusBarColor(preferences, activity, "A4E786");
        }
    }
}
