package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Theme colour row of the settings panel: shows the swatch dialog for the theme colour.
 */
class ThemeColorListener implements View.OnClickListener {

    final Context context;
    final SharedPreferences preferences;
    final String color;

    ThemeColorListener(Context context, SharedPreferences preferences, String color) {
        this.context = context;
        this.preferences = preferences;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        ColorDialogs.showColorDialog(context, preferences, color, "ColorsDialog");
    }
}
