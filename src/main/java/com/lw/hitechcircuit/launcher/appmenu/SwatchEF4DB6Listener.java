/*
 * Saves the fixed colour "EF4DB6" when its swatch is clicked, as the theme colour or the status
 * bar colour, chosen by the constructor's dialog type.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SwatchEF4DB6Listener implements View.OnClickListener {

    final String dialogType;
    final SharedPreferences preferences;
    final Activity activity;

    SwatchEF4DB6Listener(String dialogType, SharedPreferences preferences, Activity activity) {
        this.dialogType = dialogType;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "ColorsDialog" and "StatusBarDialog" store anything; any other dialog type makes
        // the click do nothing.
        if (dialogType.equals("ColorsDialog")) {
            ColorDialogs.setThemeColor(preferences, activity, "EF4DB6");
        } else if (dialogType.equals("StatusBarDialog")) {
            ColorDialogs.setStatusBarColor(preferences, activity, "EF4DB6");
        }
    }
}
