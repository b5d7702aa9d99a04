/*
 * Opens a colour picker on each click, starting at Color.GREEN. The picker reports to a
 * ColorPickedListener, which reads this listener's dialog type, preferences and activity to decide
 * where the chosen colour is stored.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerClickListener implements View.OnClickListener {

    final Context context;
    final String dialogType;
    final SharedPreferences preferences;
    final Activity activity;

    ColorPickerClickListener(Context context, String dialogType, SharedPreferences preferences, Activity activity) {
        this.context = context;
        this.dialogType = dialogType;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AmbilWarnaDialog colorPicker;
        // A new dialog is built for each click, so no picker state carries over between clicks.
        colorPicker = new AmbilWarnaDialog(context, Color.GREEN, new ColorPickedListener(this));
        colorPicker.show();
    }
}
