package com.lw.hitechcircuit.launcher.weatheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

public class WeatherActivity extends Activity {

    static int fetchMode;
    static String savedCityKey = "SAVED_CITY";

    static void clearSavedCity(SharedPreferences preferences, String key) {
    }

    static class WeatherFetchTask extends AsyncTask<String, Void, String> {

        WeatherFetchTask(Context context, int fetchMode, boolean saveNow, boolean showInPanel) {
        }

        @Override
        protected String doInBackground(String... cities) {
            return null;
        }
    }
}
