/*
 * Tapping the time view opens a calendar app by passing an ordered list of activity and package
 * candidates to TextStyler.openFirstAvailableActivity. On Android 6.0 and later, the launcher
 * activity must first hold WRITE_CALENDAR.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.TextStyler;

class TimeCalendarLaunchListener implements View.OnClickListener {
    final DashboardFragment page;

    TimeCalendarLaunchListener(DashboardFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onClick(View view) {
        // Candidates are "activity##package" entries separated by '|'
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked on Launcher.launcherActivity, since
            // ActivityCompat.requestPermissions below needs an Activity.
            if (ContextCompat.checkSelfPermission(Launcher.launcherActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, this tap ends after the request and nothing
                // opens until the user taps again. Request code 23 tags the request in the
                // activity's permission result.
                ActivityCompat.requestPermissions(Launcher.launcherActivity, new String[]{Manifest.permission.WRITE_CALENDAR}, 23);
            } else {
                // This candidate list is identical to the older-API branch, so the two must be
                // kept in step.
                TextStyler.openFirstAvailableActivity(DashboardFragment.appContext,
                        "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
            }
        } else {
            // Before API 23 no runtime grant exists, so the calendar is opened straight away.
            TextStyler.openFirstAvailableActivity(DashboardFragment.appContext,
                    "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
        }
    }
}
