/*
 * Drives the launcher's dashboard under Robolectric and checks its status texts, its timed clock,
 * uptime and date updates, and the activities its texts start when tapped. setUp seeds a sticky
 * battery broadcast, Wi-Fi state and the airplane setting before the Launcher activity is built,
 * so the dashboard's first reading already sees them. Each test reads the views through
 * DashboardFragment's static fields and moves the paused main looper on with idle so that
 * scheduled updates run. Taps are checked through the intents the application was asked to start.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.TextStyler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardStatusTest {

    /**
     * The Robolectric application, used both to fake system state and to read back started
     * activities.
     */
    Application app;
    /**
     * Built fresh in setUp for every test; the calendar test needs it to hand back a permission
     * result.
     */
    Launcher launcher;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        // The broadcast is sticky, so a receiver registered later still gets it; 37 of a scale of
        // 100 while charging is what the first test expects to see as "37%" and "Charging".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // 0 is the setting's off value, which the first test expects as "Aeroplane mode off".
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // The system state above must be set before this line, because setup() takes the activity
        // through create, start and resume, and the dashboard may read the state then.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Two seconds of looper time lets the updates posted while the dashboard was built run
        // before any test reads it.
        idle(2000);
    }

    /**
     * Runs every main-looper task that falls due within the given span, moving the looper's clock
     * forward by that much.
     */
    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void statusTextsShowTheSystemState() {
        assertEquals("37%", DashboardFragment.batteryPercentText.getText().toString());
        assertEquals("Charging", DashboardFragment.chargingText.getText().toString());
        assertEquals("Wi-Fi on", DashboardFragment.wifiText.getText().toString());
        assertEquals("Aeroplane mode off", DashboardFragment.airplaneText.getText().toString());

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Both changes are made before one five-second idle, so a single pass of the periodic
        // refresh must pick up both of them.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        idle(5000);
        assertEquals("Wi-Fi off", DashboardFragment.wifiText.getText().toString());
        assertEquals("Aeroplane mode on", DashboardFragment.airplaneText.getText().toString());
    }

    @Test
    public void clockAndUptimeTickEveryFiveSecondsAndDateOnANewDay() {
        // The first run after the dashboard is built stores today's date.
        idle(5000);
        // Blanking the texts lets the next tick be detected, since any text it writes differs from
        // "".
        DashboardFragment.timeText.setText("");
        DashboardFragment.dateText.setText("");
        String uptime = DashboardFragment.uptimeText.getText().toString();
        // Moving the system clock three minutes ahead makes the uptime text read differently once
        // the next tick runs.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        idle(5000);
        assertNotEquals("", DashboardFragment.timeText.getText().toString());
        assertNotEquals(uptime, DashboardFragment.uptimeText.getText().toString());
        // Same day: the date is left alone.
        assertEquals("", DashboardFragment.dateText.getText().toString());

        // Replacing the stored day with a different value makes the next tick see a new day, so it
        // rewrites the date and the weekday.
        Launcher.preferences.edit().putString("TODAY_DATE", "33").apply();
        idle(5000);
        assertEquals(TextStyler.getCurrentDate(), DashboardFragment.dateText.getText().toString());
        assertEquals(TextStyler.getDayOfWeek(), DashboardFragment.weekText.getText().toString());
    }

    /**
     * Clicks the view and returns the action of the activity that the click started, or null if
     * nothing was started.
     */
    String clickAction(View view) {
        view.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void systemShortcutsOpenWhatTheyName() {
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, clickAction(DashboardFragment.chargingText));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, clickAction(DashboardFragment.wifiText));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, clickAction(DashboardFragment.bluetoothText));
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, clickAction(DashboardFragment.airplaneText));
    }

    @Test
    public void calendarOpensAfterThePermissionIsGranted() {
        // Registering this component lets the package manager resolve the calendar, so a launch of
        // it can succeed.
        ComponentName calendar = new ComponentName("com.google.android.calendar", "com.android.calendar.AllInOneActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(calendar);

        ShadowActivity shadowLauncher = shadowOf(launcher);
        // Without the permission, a tap only asks for it: the test expects request code 23, the
        // launcher's started activity is the permission request, and nothing else is started.
        DashboardFragment.weekText.performClick();
        assertEquals(23, shadowLauncher.getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // The same request code 23 is passed back, and with the permission granted the calendar
        // activity opens.
        launcher.onRequestPermissionsResult(23, new String[]{Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(calendar, shadowOf(app).getNextStartedActivity().getComponent());

        // With the permission already held, the time text opens the calendar straight away.
        DashboardFragment.timeText.performClick();
        assertEquals(calendar, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void calendarMissingShowsAppNotFoundPanel() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // The permission is held but no calendar activity is registered, so nothing starts and the
        // launcher's dialog layout is shown instead.
        DashboardFragment.dateText.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, LauncherConstants.launcherDialogLayout.getVisibility());
    }

    @Test
    public void switchOpensMapsAndAppsOpensThePage() {
        Intent maps = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps.getComponent());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without a MAIN/LAUNCHER filter the maps component would not resolve as a launchable
        // entry.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps.getComponent(), filter);
        // These buttons are found by the class of their click listener, because the test has no id
        // to look them up by.
        findByListener(DashboardFragment.rootLayout, "MapsLaunchListener").performClick();
        assertEquals("com.google.android.apps.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        findByListener(DashboardFragment.rootLayout, "PageSwitchListener").performClick();
        // The page change is given a second of looper time before the pager's current item is
        // read.
        idle(1000);
        assertEquals(1, Launcher.viewPager.getCurrentItem());
    }

    /**
     * The first view under root whose click listener is of the named class.
     */
    public static View findByListener(View root, String listener) {
        // Checks the view itself before its children, so the search runs depth-first in child
        // order and returns the first match.
        if (root.hasOnClickListeners() && shadowOf(root).getOnClickListener().getClass().getSimpleName().equals(listener)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByListener(group.getChildAt(i), listener);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the subtree has a listener of that class.
        return null;
    }
}
