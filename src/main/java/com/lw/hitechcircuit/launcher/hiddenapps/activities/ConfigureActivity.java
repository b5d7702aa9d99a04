/*
 * Hosts first-time setup as a full-screen black ViewPager. It fills the pager with the three pages
 * from ConfigurePagerAdapter and attaches ConfigurePageListener. It also publishes itself and the
 * pager through static fields so the pages can reach them.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lw.hitechcircuit.launcher.R;

/**
 * First use of hidden apps: PIN pad (0), security question (1), answer (2).
 */
public class ConfigureActivity extends AppCompatActivity {

    public static ViewPager viewPager;
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the pager and its fragments exist, so they can read it as soon as they are
        // created.
        activity = this;

        // the pager needs an id to hold fragments
        viewPager = new ViewPager(this);
        viewPager.setId(R.id.configurePager);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        // The adapter is attached before the page listener, so the listener only sees selections
        // of real pages.
        viewPager.setAdapter(new ConfigurePagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ConfigurePageListener());
    }
}
