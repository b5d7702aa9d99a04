/*
 * Builds its whole screen in code: a header tinted with the stored theme colour sits above a
 * scrolling list with one row per launchable app from ExtraFragments. Each row carries an
 * "activity##package" key and a BindAppClickListener built with the app's name and that key.
 * Nothing is bound until a row is tapped.
 */
package com.lw.hitechcircuit.launcher.bindappactivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;
import com.lw.hitechcircuit.launcher.data.AppInfo;

/**
 * Lists the installed launchable apps; the one tapped is bound to the dashboard shortcut that was
 * long-pressed (LauncherConstants.launcherView).
 */
public class BindAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("com.lw.hitechcircuit.launcher", MODE_PRIVATE);
        // Colours are kept without the leading '#', which is added when the header background is
        // parsed; "00FF00" is the fallback when none was saved.
        String themeColor = preferences.getString("THEME_COLOR", "00FF00");
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example 1080 / 60 = 18 px.
        int padding = screenWidth / 60;

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.BLACK);

        TextView header = new TextView(this);
        // The header height and text size scale with the screen width: at 1080 px the header is
        // 180 px tall with 72 px text.
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 6));
        header.setText(getResources().getString(R.string.changeApp));
        header.setTextColor(Color.WHITE);
        header.setGravity(Gravity.CENTER);
        header.setBackgroundColor(Color.parseColor("#" + themeColor));
        TextStyler.applyTextStyle(this, screenWidth / 15, header, true);
        mainLayout.addView(header);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The horizontal padding is three times the vertical one, 54 and 18 px at a width of 1080.
        scrollView.setPadding(3 * padding, padding, 3 * padding, padding);
        mainLayout.addView(scrollView);

        LinearLayout appList = new LinearLayout(this);
        appList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(appList);

        // The app list is fetched once per creation, so an app installed while this screen is open
        // appears only after it is recreated.
        for (AppInfo app : ExtraFragments.getLaunchableApps(this)) {
            // The key uses the class name first, then the package, in the same "##" form that
            // TextStyler's launch helpers split, so the bound shortcut can start this exact
            // activity.
            String appKey = app.getClassName() + "##" + app.getPackageName();
            LinearLayout row = ExtraFragments.createAppRow(this, app.getName(), appKey, themeColor);
            row.setOnClickListener(new BindAppClickListener(this, app.getName(), appKey));
            appList.addView(row);
        }
        setContentView(mainLayout);
    }
}
