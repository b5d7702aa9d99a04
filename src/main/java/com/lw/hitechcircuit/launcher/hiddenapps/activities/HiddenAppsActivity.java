package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;

public class HiddenAppsActivity extends Activity {

    public static Activity activity;
}
