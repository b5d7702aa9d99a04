package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class ConfigureActivity extends AppCompatActivity {

    public static ViewPager viewPager;
    public static Activity activity;
}
