/*
 * Holds static state shared across the launcher package: preference key names, default weather
 * values, the weather service settings, and flags and view references that Launcher writes and
 * reads.
 */
package com.lw.hitechcircuit.launcher;

import android.view.View;
import android.widget.RelativeLayout;

public class LauncherConstants {


        public static String wallpaperKey = "SELECTED_WALLPAPER";
        /**
         * Package-private. Launcher sets it after registering its receiver in onCreate and clears
         * it after unregistering in onDestroy, which keeps the two calls paired.
         */
        static boolean receiverRegistered;
        /**
         * When this flag is set, Launcher's onResume clears it and posts one delayed refresh.
         */
        public static boolean pendingRefresh;

        public static View launcherView;
        public static RelativeLayout weatherLayout;
        /**
         * Both layouts are null until Launcher's setup methods assign them in onCreate, which is
         * why onBackPressed checks for null.
         */
        public static RelativeLayout launcherDialogLayout;
        public static RelativeLayout settingsDialogLayout;

        static boolean dialogShown;
        public static String weatherApiKey = "YOUR_WEATHER_API_KEY";
        /**
         * The weather service the weather screen asks: GET {weatherUrl}?q={city}&key={weatherApiKey}.
         */
        public static String weatherUrl = "http://127.0.0.1:8089/weather";

        public static String defaultCity = "New York";
        public static String defaultCondition = "Clear";
        public static String defaultUnit = "C";

        public static int defaultCurrentTemp = 7;
        public static int defaultMinTemp = 5;
        public static int defaultMaxTemp = 10;

        public static String defaultRefreshTime = "01-01-2019 10:10:40 AM";

        /**
         * These are preference keys; each is paired with one of the default values above.
         */
        public static String cityKey = "TEMP_CITY";
        public static String conditionKey = "TEMP_CONDITION";
        public static String unitKey = "TEMP_UNIT";
        public static String currentTempKey = "TEMP_CURRENT";
        public static String minTempKey = "TEMP_MIN";
        public static String maxTempKey = "TEMP_MAX";
        public static String lastRefreshKey = "TEMP_LAST_REFRESH_TIME";
        public static String lastNetworkCallKey = "TEMP_LAST_NETW_CALL_TIME";
        public static String weatherChangedKey = "IS_WEATHER_CHANGED";

}
