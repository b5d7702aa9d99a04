package com.lw.hitechcircuit.launcher;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lw.hitechcircuit.launcher.appmenu.AppNotFoundPanel;
import com.lw.hitechcircuit.launcher.appmenu.RateUsView;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the launcher screens: text style, clock and status texts, app launching
 * and icons, the rate prompt and the ads.
 */
public class TextStyler {

    private static Typeface launcherFont;

    /**
     * Sets the text size in px and, when useFont is true, the launcher font from the assets.
     */
    public static void applyTextStyle(Context context, int px, TextView view, boolean useFont) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        if (useFont) {
            view.setTypeface(getLauncherFont(context));
        }
    }

    static Typeface getLauncherFont(Context context) {
        // Loaded once and shared by every view.
        if (launcherFont == null) {
            launcherFont = Typeface.createFromAsset(context.getAssets(), "fonts/digital-7.ttf");
        }
        return launcherFont;
    }

    /**
     * The base text size for the launcher, a thirtieth of the screen width.
     */
    public static int getTextSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 30;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * Gives every TextView of the activity's content the launcher font, keeping its size.
     */
    public static void applyTheme(Activity activity) {
        applyFont(activity, activity.findViewById(android.R.id.content));
    }

    private static void applyFont(Context context, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(getLauncherFont(context));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(context, group.getChildAt(i));
            }
        }
    }

    /**
     * Re-applies the saved wallpaper with the given theme colour.
     */
    public static void applyThemeColor(Context context, String color) {
        if (Launcher.wallPaper != null) {
            Launcher.wallPaper.applyWallpaper(Launcher.preferences.getInt(LauncherConstants.wallpaperKey, 4), color);
        }
    }

    /**
     * Called on every resume: after an uninstall the app lists are rebuilt once.
     */
    public static void refreshState(Context context) {
        if (Launcher.preferences.getBoolean("IS_PACKAGE_ADDED_REMOVED", false)) {
            Launcher.preferences.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", false).apply();
            ExtraFragments.refreshLiveApps(context);
            ExtraFragments.refreshDashboardApps(context);
        }
    }

    /************ clock and status texts *************/

    public static String getCurrentTime() {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
    }

    /**
     * The day of the month, which StatusUpdateTask compares with the stored TODAY_DATE.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
    }

    public static String getDayOfWeek() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
    }

    /**
     * Time since boot as hours and minutes.
     */
    public static String getUptime() {
        long minutes = SystemClock.elapsedRealtime() / 60000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static Intent getBatteryStatus(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Battery level from 0 to 100, read from the sticky battery broadcast.
     */
    public static float getBatteryLevel(Context context) {
        Intent battery = getBatteryStatus(context);
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return 0;
        }
        return level * 100f / scale;
    }

    public static boolean isCharging(Context context) {
        Intent battery = getBatteryStatus(context);
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * The battery's design capacity from the platform's power profile, e.g. "4000 mAh".
     */
    public static String getBatteryCapacity(Context context) {
        double capacity = 0;
        try {
            Class<?> powerProfile = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = powerProfile.getConstructor(Context.class).newInstance(context);
            capacity = (Double) powerProfile.getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) capacity + " mAh";
    }

    private static String onOff(Context context, boolean on) {
        return context.getResources().getString(on ? R.string.on : R.string.off);
    }

    public static String getWifiStatus(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return onOff(context, wifi != null && wifi.isWifiEnabled());
    }

    public static String getBluetoothStatus(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return onOff(context, adapter != null && adapter.isEnabled());
    }

    public static String getAirplaneModeStatus(Context context) {
        return onOff(context, Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
    }

    /**
     * Celsius to whole Fahrenheit.
     */
    public static int convertTemperature(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }

    /************ apps *************/

    /**
     * Tags a shortcut with its label, candidates and slot for AppIconClickListener.
     */
    public static void setAppTags(View view, String name, String packageName, String className) {
        view.setTag(R.string.APP_NAME, name);
        view.setTag(R.string.APP_PACKAGE_NAME, packageName);
        view.setTag(R.string.APP_CLASS_NAME, className);
    }

    /**
     * The launch intent of one candidate ("activity##package" or a bare package), or null when it
     * is not installed.
     */
    private static Intent getLaunchIntent(Context context, String candidate) {
        PackageManager pm = context.getPackageManager();
        if (candidate.contains("##")) {
            String[] parts = candidate.split("##");
            ComponentName component = new ComponentName(parts[1], parts[0]);
            try {
                pm.getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component);
        }
        return pm.getLaunchIntentForPackage(candidate);
    }

    /**
     * Starts the first installed candidate of the "|"-joined list; when none is installed, shows
     * the "app not found" panel.
     */
    public static void openFirstAvailableActivity(Context context, String candidates) {
        for (String candidate : candidates.split("\\|")) {
            Intent intent = getLaunchIntent(context, candidate);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        showAppNotFound(context, candidates);
    }

    /**
     * Opens an app by its package's launch intent, or shows the "app not found" panel.
     */
    public static void openApp(Context context, PackageManager pm, String className, String packageName, String mode) {
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            showAppNotFound(context, packageName);
        }
    }

    private static void showAppNotFound(Context context, String candidates) {
        RelativeLayout dialog = LauncherConstants.launcherDialogLayout;
        RelativeLayout childLayout = (RelativeLayout) dialog.getChildAt(0);
        childLayout.removeAllViews();
        childLayout.addView(AppNotFoundPanel.build(context, Launcher.screenWidth, candidates, Launcher.themeColor));
        dialog.setVisibility(View.VISIBLE);
    }

    /**
     * The package of the first installed candidate, else the package of the first one.
     */
    public static String resolvePackageName(Context context, String candidates) {
        String[] list = candidates.split("\\|");
        for (String candidate : list) {
            if (getLaunchIntent(context, candidate) != null) {
                return packageOf(candidate);
            }
        }
        return packageOf(list[0]);
    }

    private static String packageOf(String candidate) {
        return candidate.contains("##") ? candidate.split("##")[1] : candidate;
    }

    /**
     * The icon of the first installed candidate, else the default app icon.
     */
    public static void loadAppIcon(Context context, ImageView imageView, String candidates) {
        PackageManager pm = context.getPackageManager();
        for (String candidate : candidates.split("\\|")) {
            Intent intent = getLaunchIntent(context, candidate);
            if (intent != null) {
                try {
                    imageView.setImageDrawable(pm.getActivityIcon(intent));
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    break;
                }
            }
        }
        imageView.setImageDrawable(pm.getDefaultActivityIcon());
    }

    /************ rate prompt *************/

    /**
     * Counts launcher starts and shows the rate card once the count reaches the target.
     */
    public static void onLauncherCreated(Activity activity) {
        SharedPreferences preferences = Launcher.preferences;
        int runningIndex = preferences.getInt("APP_RATER_RUNNING_INDEX", 1) + 1;
        preferences.edit().putInt("APP_RATER_RUNNING_INDEX", runningIndex).apply();
        if (!preferences.getBoolean("IS_RATING_DONE", false)
                && runningIndex >= preferences.getInt("APP_RATER_TARGET_INDEX", 4)) {
            RelativeLayout dialog = LauncherConstants.launcherDialogLayout;
            RelativeLayout childLayout = (RelativeLayout) dialog.getChildAt(0);
            childLayout.removeAllViews();
            childLayout.addView(RateUsView.buildRateUsView(activity, preferences, Launcher.screenWidth, Launcher.themeColor));
            dialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the store page opened: stores the indexes and marks the rating done.
     */
    public static void updateRateStatus(int runningIndex, int targetIndex, SharedPreferences preferences) {
        updatePreferences(runningIndex, targetIndex, preferences);
        preferences.edit().putBoolean("IS_RATING_DONE", true).apply();
    }

    /**
     * "Remind later": the prompt comes back after targetIndex - runningIndex more starts.
     */
    public static void updatePreferences(int runningIndex, int targetIndex, SharedPreferences preferences) {
        preferences.edit().putInt("APP_RATER_RUNNING_INDEX", runningIndex)
                .putInt("APP_RATER_TARGET_INDEX", targetIndex).apply();
    }

    /************ ads *************/

    public static void setupAds(Context context) {
        Launcher.interstitialAd = new InterstitialAd(context);
        Launcher.interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        Launcher.interstitialAd.setAdListener(new AdClosedListener());
        Launcher.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asks for the next ad once one was dismissed.
     */
    public static void afterAdClosed() {
        Launcher.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
