/*
 * Takes the result of the colour picker opened by ColorPickerClickListener and saves the picked
 * colour as the theme or status bar colour, depending on that listener's dialog type.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorPickerClickListener colorPickerClickListener;

    ColorPickedListener(ColorPickerClickListener colorPickerClickListener) {
        this.colorPickerClickListener = colorPickerClickListener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // RGB hex without alpha
        String colorHex = String.format("#%06X", (0xFFFFFF & color));
        // The hex is passed on without its "#": Color.GREEN gives "#00FF00", then "00FF00". Any
        // other dialog type stores nothing.
        if (colorPickerClickListener.dialogType.equals("ColorsDialog")) {
            ColorDialogs.setThemeColor(colorPickerClickListener.preferences, colorPickerClickListener.activity, colorHex.substring(1));
        } else if (colorPickerClickListener.dialogType.equals("StatusBarDialog")) {
            ColorDialogs.setStatusBarColor(colorPickerClickListener.preferences, colorPickerClickListener.activity, colorHex.substring(1));
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // empty
    }
}
