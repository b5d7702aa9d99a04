package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.SharedPreferences;

public class ColorDialogs {

    static void setThemeColor(SharedPreferences preferences, Activity activity, String color) {
    }

    static void setStatusBarColor(SharedPreferences preferences, Activity activity, String color) {
    }
}
