/*
 * Lists the hidden apps on a black scrolling screen and then starts LockScreenActivity over it.
 * Keys come from AppDatabase.getHiddenApps. Each key whose activity still resolves through the
 * package manager becomes a row: a tap launches it through AppLaunchListener, and a long press
 * goes to UnhideAppListener. The static activity field exposes the running instance to other
 * classes.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.dashboard.AppLaunchListener;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;
import com.lw.hitechcircuit.launcher.data.AppDatabase;

import java.util.List;

/**
 * The hidden apps (label and icon), behind the PIN lock. Tap launches, long-press unhides.
 */
public class HiddenAppsActivity extends Activity {

    public static Activity activity;
    int screenWidth;
    String themeColor;
    LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        // Colours are stored as hex without "#", which is why "#" is prepended before
        // Color.parseColor.
        SharedPreferences prefs = getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        themeColor = prefs.getString("THEME_COLOR", "00FF00");
        // setStatusBarColor exists only from Lollipop (API 21) on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#" + prefs.getString("STATUS_BAR_COLOR", "000000")));
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.BLACK);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is screenWidth / 30 on each side, for example 36 px on a 1080 px wide screen.
        listLayout.setPadding(screenWidth / 30, screenWidth / 30, screenWidth / 30, screenWidth / 30);
        scrollView.addView(listLayout);
        setContentView(scrollView);

        TextView title = new TextView(this);
        // Title height is screenWidth / 6, for example 180 px at 1080 px.
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 6));
        title.setGravity(Gravity.CENTER);
        title.setText(getResources().getString(R.string.hiddenApp));
        title.setTextColor(Color.parseColor("#" + themeColor));
        TextStyler.applyTextStyle(this, screenWidth / 15, title, true);
        listLayout.addView(title);

        // The database is opened only to read the keys and is closed before any row is built.
        AppDatabase db = new AppDatabase(this);
        db.open();
        List<String> hiddenApps = db.getHiddenApps();
        db.close();
        // Rows appear in the sorted key order returned by getHiddenApps.
        for (String appKey : hiddenApps) {
            addAppRow(appKey);
        }

        // the list stays covered until the PIN is entered
        startActivity(new Intent(this, LockScreenActivity.class));
    }

    // one row per installed hidden app; keys are "activityClass##package"
    private void addAppRow(String appKey) {
        PackageManager pm = getPackageManager();
        // Keys look like "com.x.Main##com.x": parts[0] is the activity class and parts[1] the
        // package.
        String[] parts = appKey.split("##");
        ActivityInfo info;
        try {
            info = pm.getActivityInfo(new ComponentName(parts[1], parts[0]), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled or renamed activity is skipped silently; its key stays in the hidden
            // table.
            return;
        }

        LinearLayout row = ExtraFragments.createAppRow(this, info.loadLabel(pm).toString(), appKey, "FFFFFF");
        row.setOnClickListener(new AppLaunchListener(this, appKey));
        // Tap and long press share the same key, so launching and unhiding act on the same
        // component.
        row.setOnLongClickListener(new UnhideAppListener(this, appKey));
        listLayout.addView(row);
    }
}
