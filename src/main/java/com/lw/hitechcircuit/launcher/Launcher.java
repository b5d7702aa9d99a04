/*
 * Runs the launcher's home screen: onCreate loads preferences, the installed-app list from
 * AppDatabase and the screen metrics into public static fields, then builds a two-page ViewPager
 * and applies the saved wallpaper, status bar colour and language. A static table, filled when the
 * class loads, maps activity and package strings to app categories such as phone or camera. The
 * lifecycle methods work in pairs. onCreate registers one broadcast receiver, and onDestroy
 * removes it, guarded by a flag in LauncherConstants. onStart starts a system key observer, and
 * onStop stops it. onResume re-animates dashboard views and posts a delayed ActivityRecreateTask
 * whenever a refresh, language or theme flag is set.
 */
package com.lw.hitechcircuit.launcher;

import android.Manifest;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.MobileAds;
import com.lw.hitechcircuit.launcher.data.AppDatabase;
import com.lw.hitechcircuit.launcher.data.AppInfo;
import com.lw.hitechcircuit.launcher.customviews.WallPaperView;
import com.lw.hitechcircuit.launcher.customviews.indicator.DashedArcView;
import com.lw.hitechcircuit.launcher.customviews.indicator.TriangleRingView;
import com.lw.hitechcircuit.launcher.dashboard.DashboardFragment;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;
import com.lw.hitechcircuit.launcher.observer.SystemKeyObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Launcher extends AppCompatActivity {

    /**
     * Both fields hold this activity once onCreate has run. Each new instance's onCreate
     * overwrites them, and initAds and loadInstalledApps read appContext, so it must be assigned
     * before those calls.
     */
    public static Context appContext;
    public static Activity launcherActivity;
    /**
     * A new observer is built in every onStart, and onStop stops it, so onStop depends on onStart
     * having run first for this instance.
     */
    SystemKeyObserver systemKeyObserver;

    Launcher.LauncherPagerAdapter pagerAdapter;
    public static AnimatorSet animatorSet;
    public static ViewPager viewPager;
    public static RotateAnimation rotateAnimation;
    public static RotateAnimation reverseRotateAnimation;
    Typeface digitalFont;
    Handler handler = new Handler();
    /**
     * onCreate calls run() directly, so the first status update happens synchronously on the main
     * thread instead of through the handler.
     */
    final Runnable refreshTask = new StatusUpdateTask(this);


    public static com.google.android.gms.ads.InterstitialAd interstitialAd;

    public static SharedPreferences preferences;
    /**
     * screenWidth and screenHeight come straight from the display metrics in pixels; usableHeight
     * subtracts the status bar height from screenHeight.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int usableHeight;
    /**
     * Integer division drops the remainder: a 1080 px wide screen gives 18, and a 1079 px screen
     * gives 17.
     */
    public static int columnWidth;

    public static WallPaperView wallPaper;

    public static List<AppInfo> installedApps;
    public static BroadcastReceiver appReceiver;

    /**
     * Both are six-digit hex strings with no leading '#' (defaults 00FF00 and 000000); onCreate
     * adds the '#' before calling Color.parseColor.
     */
    public static String themeColor;
    public static String statusBarColor;

    /**
     * Keys are either "activityClass##package" strings or bare package names, and values are
     * category names; the whole map is filled once by the static initializer below.
     */
    public static Map<String, String> componentCategories = new HashMap<String, String>();

    public static TriangleRingView primaryWidget;
    public static DashedArcView secondaryWidget;

    /**
     * The constructor is private, but Launcher can still call it because the adapter is nested
     * inside it; onCreate builds the only instance from the support fragment manager.
     */
    public static class LauncherPagerAdapter extends FragmentStatePagerAdapter {

        private LauncherPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which matches positions 0 and 1 handled in getItem. The default branch
            // there only matters if this count is raised.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the dashboard, and every other position gets ExtraFragments with the
            // same position passed on, so extra pages would all reuse that fragment type.
            switch (position) {
                case 0:
                    return DashboardFragment.newInstance(position);
                case 1:
                    return ExtraFragments.newInstance(position);
                default:
                    return ExtraFragments.newInstance(position);
            }
        }

        /**
         * This method is required to avoid any stale content in
         * the pager when notifying (POSITION_NONE)
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    static {
        // split takes a regular expression, so the pipe must be escaped; a bare "|" would match
        // the empty string and split between every character. Each resulting token is one
        // "activityClass##package" key.
        String[] tokens = "com.android.dialer.DialtactsActivity##com.samsung.android.phone|com.oneplus.contacts.activities.OPDialtactsActivity##com.android.contacts|com.android.contacts.activities.TwelveKeyDialer##com.android.contacts|com.android.dialer.DialtactsActivity##com.android.dialer|com.oneplus.contacts.activities.OPDialtactsActivity##com.android.dialer|com.android.dialer.TwelveKeyDialer##com.android.dialer|com.android.contacts.activities.DialtactsActivity##com.lewa.PIM|com.android.dialer.DialtactsActivity##com.android.contacts".split("\\|");
        for (String t : tokens) {
            componentCategories.put(t, "phone");
        }
        // Bare package names are keys too, so the map gives an answer for a plain package string
        // as well as for a class##package string.
        componentCategories.put("com.samsung.android.phone", "phone");
        componentCategories.put("com.android.contacts", "phone");
        componentCategories.put("com.android.dialer", "phone");
        componentCategories.put("com.lewa.PIM", "phone");
        componentCategories.put("com.samsung.android.contacts", "phone");
        // This category has no bare package keys. For example,
        // "com.android.contacts.activities.PeopleActivity##com.android.contacts" maps to contacts,
        // but "com.android.contacts" alone maps to phone from the block above.
        String[] contacts = "com.android.contacts.activities.PeopleActivity##com.samsung.android.contacts|com.android.contacts.activities.PeopleActivity##com.android.contacts|com.oneplus.contacts.activities.OPPeopleActivity##com.android.contacts|com.android.contacts.activities.PeopleActivity##com.android.dialer|com.android.contacts.DialtactsContactsEntryActivity##com.android.contacts|com.android.contacts.activities.ContactsEntryActivity##com.lewa.PIM".split("\\|");
        for (String t : contacts) {
            componentCategories.put(t, "contacts");
        }
        String[] messaging = "com.android.mms.ui.ConversationComposer##com.samsung.android.messaging|com.android.mms.ui.MmsTabActivity##com.android.mms|com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.messaging|com.android.mms.ui.ConversationList##com.android.mms|com.android.mms.ui.ConversationList##com.android.dialer|com.android.mms.ui.BootActivity##com.android.mms|com.android.contacts.activities.MessageActivity##com.lewa.PIM|com.android.mms.ui.ConversationComposer##com.android.mms".split("\\|");
        for (String t : messaging) {
            componentCategories.put(t, "messaging");
        }
        componentCategories.put("com.samsung.android.messaging", "messaging");
        componentCategories.put("com.android.mms", "messaging");
        componentCategories.put("com.android.messaging", "messaging");
        String[] calculator = "com.sec.android.app.popupcalculator.Calculator##com.sec.android.app.popupcalculator|com.miui.calculator.cal.CalculatorActivity##com.miui.calculator|com.android.calculator2.Calculator##com.android.calculator2|com.oneplus.calculator.Calculator##com.oneplus.calculator|com.android.bbkcalculator.Calculator##com.android.bbkcalculator|com.android.calculator2.Calculator##com.google.android.calculator".split("\\|");
        for (String t : calculator) {
            componentCategories.put(t, "calculator");
        }
        componentCategories.put("com.sec.android.app.popupcalculator", "calculator");
        componentCategories.put("com.miui.calculator", "calculator");
        componentCategories.put("com.android.calculator2", "calculator");
        componentCategories.put("com.oneplus.calculator", "calculator");
        componentCategories.put("com.android.bbkcalculator", "calculator");
        componentCategories.put("com.google.android.calculator", "calculator");
        String[] camera = "com.sec.android.app.camera.Camera##com.sec.android.app.camera|com.android.camera.CameraLauncher##org.cyanogenmod.snap|com.android.camera.CameraLauncher##com.android.camera2|com.android.camera.Camera##com.android.camera|com.android.camera.CameraLauncher##com.cyngn.cameranext|com.oneplus.camera.OPCameraActivity##com.oneplus.camera|com.huawei.camera##com.huawei.camera|com.android.camera.CameraActivity##com.android.camera|com.motorola.camera.Camera##com.motorola.camera|com.android.camera.CameraLauncher##com.lewa.gallery3d|com.android.camera.CameraLauncher##com.android.gallery3d".split("\\|");
        for (String t : camera) {
            componentCategories.put(t, "camera");
        }
        componentCategories.put("com.sec.android.app.camera", "camera");
        componentCategories.put("com.android.camera", "camera");
        componentCategories.put("com.cyngn.cameranext", "camera");
        componentCategories.put("com.oneplus.camera", "camera");
        componentCategories.put("com.huawei.camera", "camera");
        componentCategories.put("com.android.gallery3d", "camera");
        componentCategories.put("com.lewa.gallery3d", "camera");
        componentCategories.put("com.motorola.camera", "camera");
        String[] calendar = "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar".split("\\|");
        for (String t : calendar) {
            componentCategories.put(t, "calendar");
        }
        componentCategories.put("com.samsung.android.calendar", "calendar");
        componentCategories.put("com.android.calendar", "calendar");
        componentCategories.put("com.boxer.calendar", "calendar");
        componentCategories.put("com.google.android.calendar", "calendar");
        componentCategories.put("com.bbk.calendar", "calendar");
        String[] clock = "com.sec.android.app.clockpackage.ClockPackage##com.sec.android.app.clockpackage|com.android.deskclock.DeskClockTabActivity##com.android.deskclock|com.android.deskclock.DeskClock##com.android.deskclock|com.oneplus.deskclock.DeskClock##com.oneplus.deskclock|com.android.deskclock.AlarmsMainActivity##com.android.deskclock|com.android.BBKClock.Timer##com.android.BBKClock|com.android.deskclock.DeskClockMainActivity##com.android.deskclock|com.android.deskclock.DeskClock##com.google.android.deskclock".split("\\|");
        for (String t : clock) {
            componentCategories.put(t, "clock");
        }
        componentCategories.put("com.sec.android.app.clockpackage", "clock");
        componentCategories.put("com.android.deskclock", "clock");
        componentCategories.put("com.oneplus.deskclock", "clock");
        componentCategories.put("com.android.BBKClock", "clock");
        componentCategories.put("com.google.android.deskclock", "clock");
        String[] music = "com.android.music.activitymanagement.TopLevelActivity##com.google.android.music|com.miui.player.ui.MusicBrowserActivity##com.miui.player|com.android.music.activitymanagement.TopLevelActivity##com.google.android.music|net.oneplus.music.activity.Launcher##net.oneplus.music|com.android.mediacenter.PageActivity##com.android.mediacenter|com.android.bbkmusic.WidgetToTrackActivity##com.android.bbkmusic|com.lewa.player.ui.outer.MusicMainEntryActivity##com.lewa.player|com.sec.android.mimage.sstudio.StudioActivity##com.sec.android.mimage.sstudio".split("\\|");
        for (String t : music) {
            componentCategories.put(t, "music");
        }
        componentCategories.put("com.google.android.music", "music");
        componentCategories.put("com.miui.player", "music");
        componentCategories.put("net.oneplus.music", "music");
        componentCategories.put("com.android.mediacenter", "music");
        componentCategories.put("com.android.bbkmusic", "music");
        componentCategories.put("com.lewa.player", "music");
        componentCategories.put("com.sec.android.mimage.sstudio", "music");
        String[] gallery = "com.sec.android.gallery3d.app.GalleryOpaqueActivity##com.sec.android.gallery3d|com.miui.gallery.activity.HomePageActivity##com.miui.gallery|com.cyngn.gallerynext.app.GalleryActivity##com.cyngn.gallerynext|com.oneplus.gallery.OPGalleryActivity##com.oneplus.gallery|com.huawei.gallery.app.GalleryActivity##com.android.gallery3d|com.android.gallery3d.app.GalleryActivity##com.android.gallery3d|com.android.gallery3d.vivo.GalleryTabActivity##com.vivo.gallery|com.android.gallery3d.app.LewaGalleryActivity##com.lewa.gallery3d|com.android.gallery3d.app.GalleryActivity##com.motorola.MotGallery2".split("\\|");
        for (String t : gallery) {
            componentCategories.put(t, "gallery");
        }
        componentCategories.put("com.sec.android.gallery3d", "gallery");
        componentCategories.put("com.miui.gallery", "gallery");
        componentCategories.put("com.cyngn.gallerynext", "gallery");
        componentCategories.put("com.oneplus.gallery", "gallery");
        // HashMap.put replaces the earlier value, so this bare package, first put under camera,
        // ends as gallery, while its CameraLauncher##… key keeps camera. The same happens with the
        // package two lines below.
        componentCategories.put("com.android.gallery3d", "gallery");
        componentCategories.put("com.vivo.gallery", "gallery");
        componentCategories.put("com.lewa.gallery3d", "gallery");
        componentCategories.put("com.motorola.MotGallery2", "gallery");
        String[] settings = "com.android.settings.Settings##com.android.settings|com.android.settings.MainSettings##com.android.settings|com.android.settings.SettingsActivity##com.android.settings|com.android.settings.LewaSettings##com.android.settings|com.android.settings.GridSettings##com.android.settings".split("\\|");
        for (String t : settings) {
            componentCategories.put(t, "settings");
        }
        componentCategories.put("com.android.settings", "settings");
        String[] mail = "com.samsung.android.email.ui.activity.MessageListXL##com.samsung.android.email.provider|com.android.email.activity.Welcome##com.android.email|com.boxer.email.activity.Welcome##com.boxer.email|com.google.android.gm.ConversationListActivityGmail##com.google.android.gm|com.vivo.email.activity.Welcome##com.vivo.email".split("\\|");
        for (String t : mail) {
            componentCategories.put(t, "mail");
        }
        componentCategories.put("com.samsung.android.email.provider", "mail");
        componentCategories.put("com.android.email", "mail");
        componentCategories.put("com.boxer.email", "mail");
        componentCategories.put("com.google.android.gm", "mail");
        componentCategories.put("com.vivo.email", "mail");
        String[] browser = "com.android.browser.BrowserActivity##com.android.browser|com.android.browser.BrowserLauncher##com.cyngn.browser|com.appsgeyser.multiTabApp.MainNavigationActivity##com.wIndianBrowser_4974621|com.google.android.apps.chrome.Main##com.android.browser|com.vivo.browser.BrowserActivity##com.vivo.browser".split("\\|");
        for (String t : browser) {
            componentCategories.put(t, "browser");
        }
        componentCategories.put("com.android.browser", "browser");
        componentCategories.put("com.cyngn.browser", "browser");
        componentCategories.put("com.vivo.browser", "browser");
        String[] fileManager = "com.sec.android.app.myfiles.common.Launcher##com.sec.android.app.myfiles|com.android.fileexplorer.FileExplorerTabActivity##com.android.fileexplorer|com.cyanogenmod.filemanager.activities.NavigationActivity##com.cyanogenmod.filemanager|com.android.documentsui.LauncherActivity##com.android.documentsui|com.oneplus.filemanager.HomePageActivity##com.oneplus.filemanager|com.huawei.hidisk.filemanager.FileManager##com.huawei.hidisk|com.mediatek.filemanager.FileManagerOperationActivity##com.mediatek.filemanager|com.android.filemanager.FileManagerActivity##com.android.filemanager|com.lewa.filemanager.FileManagerMainActivity##com.lewa.filemanager|com.nimblesoft.filemanager.FileExplorerTabActivity##com.nimblesoft.filemanager|com.sec.android.app.myfiles.Launcher##com.sec.android.app.myfiles".split("\\|");
        for (String t : fileManager) {
            componentCategories.put(t, "file_manager");
        }
        componentCategories.put("com.sec.android.app.myfiles", "file_manager");
        componentCategories.put("com.android.fileexplorer", "file_manager");
        componentCategories.put("com.cyanogenmod.filemanager", "file_manager");
        componentCategories.put("com.android.documentsui", "file_manager");
        componentCategories.put("com.oneplus.filemanager", "file_manager");
        componentCategories.put("com.huawei.hidisk", "file_manager");
        componentCategories.put("com.mediatek.filemanager", "file_manager");
        componentCategories.put("com.android.filemanager", "file_manager");
        componentCategories.put("com.lewa.filemanager", "file_manager");
        componentCategories.put("com.nimblesoft.filemanager", "file_manager");
        String[] downloads = "com.android.providers.downloads.ui.DownloadList##com.android.providers.downloads.ui|com.android.providers.downloads.ui.DownloadPagerActivity##com.lewa.providers.downloads.ui".split("\\|");
        for (String t : downloads) {
            componentCategories.put(t, "downloads");
        }
        componentCategories.put("com.android.providers.downloads.ui", "downloads");
        componentCategories.put("com.lewa.providers.downloads.ui", "downloads");
        // These two keys use underscores instead of dots, and each maps to a category that no
        // class##package token uses.
        componentCategories.put("com_uc_browser_en", "uc_browser");
        componentCategories.put("com_ucmobile_intl", "uc_browser");
    }


    /**
     * Enables ads and initializes the ads SDK when ads are to be shown.
     */
    private void initAds() {
        preferences.edit().putBoolean("SHOW_ADDS", true).apply();
        if (preferences.getBoolean("SHOW_ADDS", false)) {
            // The ads SDK is initialized with the app id from the string resources before
            // TextStyler.setupAds runs with the application context.
            MobileAds.initialize(this, getString(R.string.ads_app_id));
            TextStyler.setupAds(appContext);
        }
    }

    /**
     * Method to populate Installed App list
     */
    private void loadInstalledApps() {
        // The database is opened, read once into the static installedApps list, and closed again,
        // all on the calling thread; each onCreate replaces the whole list.
        AppDatabase appDatabase = new AppDatabase(appContext);
        appDatabase.open();
        installedApps = appDatabase.getAllApps();
        appDatabase.close();
    }

    /**
     * Method to initialize Launcher dialog
     */
    private void setupLauncherDialog() {
        // The layout reference is kept in LauncherConstants so onBackPressed can test its
        // visibility; it starts hidden, and clicks on it go to PanelHideClickListener.
        LauncherConstants.launcherDialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
        LauncherConstants.launcherDialogLayout.setOnClickListener(new PanelHideClickListener(this));
        LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }

    /**
     * Method to initialize Settings dialog
     */
    private void setupSettingsDialog() {
        // Same pattern as the launcher dialog, but clicks go to OtherPanelHideClickListener;
        // onBackPressed hides this layout only while the launcher dialog is visible.
        LauncherConstants.settingsDialogLayout = (RelativeLayout) findViewById(R.id.settingsDialogLayout);
        LauncherConstants.settingsDialogLayout.setOnClickListener(new OtherPanelHideClickListener(this));
        LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
    }

    /**
     * Method to apply user language selection if required.
     */
    public void applyLanguage() {

        Locale locale;

        // "NOT_FOUND" is the fallback meaning no language was saved; in that case the device
        // locale is left untouched.
        if (!preferences.getString("LANGUAGE_CODE", "NOT_FOUND").equals("NOT_FOUND")) {

            String language = preferences.getString("LANGUAGE_CODE", "NOT_FOUND");

            // The saved string is treated as a language code, for example "fr". The two
            // resource-style codes below are mapped to Locale constants because the Locale
            // constructor would treat the whole string, region part included, as the language.
            locale = new Locale(language);

            if (language.equals("zh-rTW")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (language.equals("zh-rCN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            }

            // This changes both the JVM default locale and the base context's resources. Views
            // inflated by setContentView before onCreate calls this method keep the strings
            // resolved under the old configuration.
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }


    /**
     * Trigger a delayed refresh of the main activity.
     */
    private void scheduleDelayedRefresh() {
        // The handler binds to the calling main thread, and the 1 ms delay makes
        // ActivityRecreateTask run after the current lifecycle callback returns rather than inside
        // it.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new ActivityRecreateTask(this), 1);
    }


    @Override
    public void onBackPressed() {
        // The default is true, so back does nothing until the first-run block writes false.
        // super.onBackPressed is never called, so back never finishes this activity.
        if (!preferences.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            // When the launcher dialog is visible, back closes the settings dialog too (if it is
            // visible) and then the launcher dialog; with no dialog open, the pager returns to
            // page 0.
            if (LauncherConstants.launcherDialogLayout != null && LauncherConstants.launcherDialogLayout.getVisibility() == View.VISIBLE) {
                if (LauncherConstants.settingsDialogLayout != null && LauncherConstants.settingsDialogLayout.getVisibility() == View.VISIBLE) {
                    LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
                }
                LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
            } else {
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_launcher);

        appContext = this;
        launcherActivity = this;

        // A private preferences file named after the package, shared through the static field with
        // every method here that reads a flag or colour.
        preferences = appContext.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        digitalFont = Typeface.createFromAsset(appContext.getAssets(), "fonts/digital-7.ttf");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        columnWidth = screenWidth / 60;

        initAds();
        loadInstalledApps();

        // Store some variables for later use
        if (preferences.getBoolean("IS_FIRST_TIME_INITIALIZATION", true) ||
                TextStyler.getVersionCode(this) > preferences.getInt("APP_STORE_VERSION_CODE", 1)) {
            // Each value is written through its own editor and apply(). On a version upgrade this
            // also puts the theme and status bar colours back to their defaults and resets the
            // rater and ad counters.
            preferences.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).apply();
            preferences.edit().putInt("ADS_COUNT_VALUE_KEY", 1).apply();
            preferences.edit().putBoolean("IS_RATING_DONE", false).apply();
            preferences.edit().putInt("APP_RATER_RUNNING_INDEX", 1).apply();
            preferences.edit().putInt("APP_RATER_TARGET_INDEX", 4).apply();
            preferences.edit().putInt("APP_STORE_VERSION_CODE", TextStyler.getVersionCode(this)).apply();
            preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
            preferences.edit().putBoolean("IS_THEME_COLOR_CHANGED", false).apply();
            preferences.edit().putBoolean("ANIMATION_STATUS", true).apply();
            preferences.edit().putString("THEME_COLOR", "00FF00").apply();
            preferences.edit().putString("STATUS_BAR_COLOR", "000000").apply();
            // Writing false here is what lets onBackPressed start handling back presses.
            preferences.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
        }

        // These are read after the first-run block, so a fresh install sees the defaults it just
        // wrote.
        themeColor = preferences.getString("THEME_COLOR", "00FF00");
        statusBarColor = preferences.getString("STATUS_BAR_COLOR", "000000");

        // Window.setStatusBarColor exists only from API 21. For "000000" the parsed string is
        // "#000000"; a malformed stored value would make Color.parseColor throw
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#" + statusBarColor));
        }

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1920 px tall screen with a 72 px status bar leaves 1848 px.
        usableHeight = screenHeight - TextStyler.getStatusBarHeight(appContext);

        RelativeLayout viewPagerLayout = (RelativeLayout) findViewById(R.id.viewPagerLayout);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPagerLayout.setLayoutParams(params);

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setLayoutParams(params);
        pagerAdapter = new LauncherPagerAdapter(getSupportFragmentManager());
        // The page listener is added after setCurrentItem(0), so it is not told about this initial
        // selection.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new LauncherPageListener(this));

        wallPaper = (WallPaperView) findViewById(R.id.mainBackGround);
        // Wallpaper id 4 is used when none has been saved under the key from LauncherConstants.
        int currentWallPaperID = preferences.getInt(LauncherConstants.wallpaperKey, 4);
        wallPaper.applyWallpaper(currentWallPaperID, themeColor);

        // One receiver instance is registered twice, once for connectivity changes and once for
        // package add and full-removal broadcasts.
        appReceiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Package broadcasts carry a "package:" URI, so they need a filter with that scheme.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        packageFilter.addDataScheme("package");

        if (appReceiver != null) {
            appContext.registerReceiver(appReceiver, filter);
            appContext.registerReceiver(appReceiver, packageFilter);
            // The flag is set only after both registrations; onDestroy's single unregisterReceiver
            // call removes every filter registered for this receiver.
            LauncherConstants.receiverRegistered = true;
        }

        // This runs after setContentView, which is why onResume posts a refresh when the language
        // flag is set.
        applyLanguage();
        setupLauncherDialog();
        setupSettingsDialog();

        refreshTask.run();
        TextStyler.onLauncherCreated(launcherActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        if (LauncherConstants.receiverRegistered) {
            // The receiver was registered through appContext, so it is unregistered through the
            // same static context.
            appContext.unregisterReceiver(appReceiver);
            LauncherConstants.receiverRegistered = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0, 0 turns off the transition animation when leaving; onStart does the same when
        // entering.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 23 is handled. Permissions and grant results are index-aligned
            // arrays, and any permission other than WRITE_CALENDAR is ignored.
            case 23:
                for (int permissionIndex = 0; permissionIndex < permissions.length; permissionIndex++) {
                    switch (permissions[permissionIndex]) {
                        case Manifest.permission.WRITE_CALENDAR:
                            if (grantResults[permissionIndex] == PackageManager.PERMISSION_GRANTED) {
                                // This is the same class##package token list that the static
                                // initializer maps to the calendar category.
                                TextStyler.openFirstAvailableActivity(appContext, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DashboardFragment.batteryPercentText != null) {
            // The battery level is truncated to int and animated upward from 0; this is skipped
            // while the static battery view is still null.
            DashboardFragment.animateValue(appContext, 0, (int) TextStyler.getBatteryLevel(appContext), DashboardFragment.batteryPercentText);
        }

        if (DashboardFragment.minRow != null && DashboardFragment.maxRow != null
                && DashboardFragment.avgRow != null && DashboardFragment.wifiText != null
                && DashboardFragment.bluetoothText != null && DashboardFragment.airplaneText != null) {
            // animateIn runs only once all six static dashboard views are non-null.
            DashboardFragment.animateIn();
        }

        TextStyler.refreshState(appContext);
        TextStyler.applyThemeColor(appContext, themeColor);

        // Each flag is cleared before the refresh is posted, so each setting yields exactly one
        // delayed refresh. When pendingRefresh and a preference flag are both set, two refreshes
        // are posted.
        if (LauncherConstants.pendingRefresh) {
            LauncherConstants.pendingRefresh = false;
            scheduleDelayedRefresh();
        }

        // Update UI after Language Change
        if (preferences.getBoolean("IS_LANGUAGE_CHANGED", false)) {
            preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
            scheduleDelayedRefresh();
        }
        // Update UI after Theme Color Change
        else if (preferences.getBoolean("IS_THEME_COLOR_CHANGED", false)) {
            preferences.edit().putBoolean("IS_THEME_COLOR_CHANGED", false).apply();
            scheduleDelayedRefresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart attaches a fresh observer with a PageResetCallback; onStop stops it.
        systemKeyObserver = new SystemKeyObserver(this);
        systemKeyObserver.setCallback(new PageResetCallback(this));
        systemKeyObserver.start();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        systemKeyObserver.stop();
    }
}
