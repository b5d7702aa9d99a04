/*
 * Displays weather kept in SharedPreferences and refreshes it from an HTTP service. onCreate
 * builds the views into static fields and fills them through showWeather. If a city is stored, it
 * also starts a WeatherFetchTask that saves and redisplays the answer. A task made with
 * showInPanel shows its result on WeatherSearchPanel and parks a found answer's raw JSON under
 * savedCityKey; acceptPendingCity later moves that answer into the weather keys through
 * saveWeather. showWeather and onPostExecute write to the static views, so onCreate must have run
 * first.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The weather screen: the saved city, condition and temperatures, a "change city" control that
 * shows the search panel in LauncherConstants.weatherLayout, and the temperature, which switches
 * the unit between C and F. The views are static so the fetch task and the listeners reach them.
 */
public class WeatherActivity extends Activity {

    // How WeatherFetchTask queries the service: 0 = by city name, the only mode.
    static int fetchMode;
    // A searched city's answer (the service's JSON) waits here until yes or no.
    static String savedCityKey = "SAVED_CITY";

    /**
     * Set in onCreate before the layout is built, because createContentLayout passes it to
     * TemperatureUnitListener and the search panel.
     */
    static SharedPreferences preferences;
    /**
     * Hex colour without the leading "#", default "00FF00"; every Color.parseColor call adds the
     * "#".
     */
    static String themeColor;
    static int screenWidth;
    static int padding;

    /**
     * Reassigned whenever onCreate runs; the static methods write to the set built most recently.
     */
    @SuppressLint("StaticFieldLeak")
    static TextView cityText, conditionText, currentTempText, minMaxText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        preferences = getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        themeColor = preferences.getString("THEME_COLOR", "00FF00");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example 1080 / 30 = 36 px.
        padding = screenWidth / 30;

        // The layout must exist before showWeather, which writes into the static text views it
        // creates.
        setContentView(createContentLayout());
        showWeather(preferences);

        // A city chosen before is refreshed from the service and saved straight away.
        if (preferences.contains(LauncherConstants.cityKey)) {
            // With saveNow true and showInPanel false, a good answer replaces the stored weather
            // and redraws, while a failed one leaves both unchanged.
            new WeatherFetchTask(this, fetchMode, true, false).execute(preferences.getString(LauncherConstants.cityKey, LauncherConstants.defaultCity));
        }
    }

    /**
     * Rows stacked by setY from fractions of the screen width: city header, condition, current
     * temperature, min/max and the change city button. The search layer lies over all of them.
     */
    private RelativeLayout createContentLayout() {
        RelativeLayout contentLayout = new RelativeLayout(this);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setBackgroundColor(Color.BLACK);

        cityText = new TextView(this);
        cityText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 6));
        cityText.setBackgroundColor(Color.parseColor("#" + themeColor));
        cityText.setTextColor(Color.WHITE);
        cityText.setGravity(Gravity.CENTER);
        cityText.setMaxLines(1);
        TextStyler.applyTextStyle(this, screenWidth / 15, cityText, true);
        contentLayout.addView(cityText);

        conditionText = new TextView(this);
        conditionText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 8));
        // Row positions at a 1080 px width with padding 36: header 0 to 180, condition at 216 (135
        // tall), temperature at 351 (270 tall), min/max at 621 (135 tall, ending at 756).
        conditionText.setY(screenWidth / 6 + padding);
        conditionText.setTextColor(Color.WHITE);
        conditionText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(this, screenWidth / 16, conditionText, true);
        contentLayout.addView(conditionText);

        // Tapping the temperature switches C and F.
        currentTempText = new TextView(this);
        currentTempText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 4));
        currentTempText.setY(screenWidth / 6 + screenWidth / 8 + padding);
        currentTempText.setTextColor(Color.parseColor("#" + themeColor));
        currentTempText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(this, screenWidth / 6, currentTempText, true);
        contentLayout.addView(currentTempText);
        // Takes the static preferences, which onCreate has already set.
        currentTempText.setOnClickListener(new TemperatureUnitListener(preferences));

        minMaxText = new TextView(this);
        minMaxText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 8));
        minMaxText.setY(screenWidth / 6 + screenWidth / 8 + screenWidth / 4 + padding);
        minMaxText.setTextColor(Color.WHITE);
        minMaxText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(this, screenWidth / 18, minMaxText, true);
        contentLayout.addView(minMaxText);

        SimpleBorderView changeCityButton = new SimpleBorderView(this, themeColor);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 8);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        changeCityButton.setLayoutParams(buttonParams);
        changeCityButton.setBackgroundColor(Color.TRANSPARENT);
        // At 1080 px this is 180 + 270 + 270 + 72 = 792, which leaves 36 px below the min/max row.
        changeCityButton.setY(screenWidth / 6 + screenWidth / 4 + screenWidth / 4 + padding * 2);
        contentLayout.addView(changeCityButton);

        // The label fills the bordered view and carries the click listener itself.
        TextView changeCity = new TextView(this);
        changeCity.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        changeCity.setText(getResources().getString(R.string.changeCity));
        changeCity.setTextColor(Color.WHITE);
        changeCity.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(this, screenWidth / 20, changeCity, true);
        changeCityButton.addView(changeCity);
        changeCity.setOnClickListener(new ChangeCityClickListener());

        // The search layer covers the screen and takes the touches while it is shown.
        LauncherConstants.weatherLayout = new RelativeLayout(this);
        LauncherConstants.weatherLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // ARGB colour: black with an alpha of CC, so the screen behind shows through dimmed.
        LauncherConstants.weatherLayout.setBackgroundColor(Color.parseColor("#CC000000"));
        LauncherConstants.weatherLayout.setClickable(true);
        LauncherConstants.weatherLayout.setVisibility(View.GONE);
        // Added after every other view, so RelativeLayout draws it on top of them.
        contentLayout.addView(LauncherConstants.weatherLayout);

        // The cast below relies on createSearchPanel giving the panel RelativeLayout.LayoutParams;
        // the added rule then centres it in the layer.
        RelativeLayout searchPanel = WeatherSearchPanel.createSearchPanel(this, screenWidth, themeColor, preferences);
        ((RelativeLayout.LayoutParams) searchPanel.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        LauncherConstants.weatherLayout.addView(searchPanel);

        return contentLayout;
    }

    @Override
    public void onBackPressed() {
        // Back closes the search layer first.
        if (LauncherConstants.weatherLayout.getVisibility() == View.VISIBLE) {
            LauncherConstants.weatherLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the saved weather. Like the dashboard, only unit "C" shows the stored Celsius values
     * unchanged; the defaults are the dashboard's.
     */
    static void showWeather(SharedPreferences preferences) {
        String unit = preferences.getString(LauncherConstants.unitKey, LauncherConstants.defaultUnit);
        cityText.setText(preferences.getString(LauncherConstants.cityKey, LauncherConstants.defaultCity));
        conditionText.setText(preferences.getString(LauncherConstants.conditionKey, LauncherConstants.defaultCondition));
        currentTempText.setText(formatTemperature(preferences.getInt(LauncherConstants.currentTempKey, LauncherConstants.defaultCurrentTemp), unit));
        // Resources are read through cityText because this static method has no Context. With unit
        // C, 12 and 20 give the min label, " 12°C", three spaces, the max label, " 20°C".
        minMaxText.setText(cityText.getResources().getString(R.string.min) + " "
                + formatTemperature(preferences.getInt(LauncherConstants.minTempKey, LauncherConstants.defaultMinTemp), unit) + "   "
                + cityText.getResources().getString(R.string.max) + " "
                + formatTemperature(preferences.getInt(LauncherConstants.maxTempKey, LauncherConstants.defaultMaxTemp), unit));
    }

    static String formatTemperature(int celsius, String unit) {
        // Only a case-insensitive "C" keeps the number. The unit is appended as stored, so 21 with
        // "c" gives "21°c"; any other unit goes through TextStyler.convertTemperature.
        if ("C".equalsIgnoreCase(unit)) {
            return celsius + "°" + unit;
        }
        return TextStyler.convertTemperature(celsius) + "°" + unit;
    }

    /**
     * Writes one service answer into the weather keys and raises weatherChangedKey, so the
     * dashboard refreshes on its next resume.
     */
    static void saveWeather(SharedPreferences preferences, JSONObject weather) {
        // optString and optInt give "" and 0 for missing fields, so a partial answer writes blanks
        // and zeros instead of failing. The refresh time is written as a US-locale, 12-hour string
        // with AM/PM.
        preferences.edit()
                .putString(LauncherConstants.cityKey, weather.optString("city"))
                .putString(LauncherConstants.conditionKey, weather.optString("condition"))
                .putInt(LauncherConstants.currentTempKey, weather.optInt("temp"))
                .putInt(LauncherConstants.minTempKey, weather.optInt("min"))
                .putInt(LauncherConstants.maxTempKey, weather.optInt("max"))
                .putBoolean(LauncherConstants.weatherChangedKey, true)
                .putString(LauncherConstants.lastRefreshKey, new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a", Locale.US).format(new Date()))
                .apply();
    }

    /**
     * Yes: the waiting city's answer under key becomes the saved weather, the key is removed and
     * the screen shows the new values.
     */
    static void acceptPendingCity(SharedPreferences preferences, String key) {
        try {
            // A missing key yields "", which JSONObject rejects like malformed JSON; either way
            // the method returns with the key and the stored weather untouched.
            saveWeather(preferences, new JSONObject(preferences.getString(key, "")));
        } catch (JSONException e) {
            return;
        }
        preferences.edit().remove(key).apply();
        showWeather(preferences);
    }

    /**
     * Asks the service for one city off the main thread: GET weatherUrl?q=city&key=weatherApiKey.
     * The result is the JSON body of a 200 answer, else null (responseCode tells 404 from a
     * failed call, which leaves it 0).
     */
    static class WeatherFetchTask extends AsyncTask<String, Void, String> {

        @SuppressLint("StaticFieldLeak")
        final Context context;
        final int fetchMode;
        /**
         * When true, a parsed answer is saved with saveWeather and drawn with showWeather.
         */
        final boolean saveNow;
        /**
         * When true, the outcome is shown on WeatherSearchPanel and a found answer is parked under
         * savedCityKey.
         */
        final boolean showInPanel;
        /**
         * Set in doInBackground and read in onPostExecute; it stays 0 if the call fails before a
         * status is read.
         */
        int responseCode;

        WeatherFetchTask(Context context, int fetchMode, boolean saveNow, boolean showInPanel) {
            this.context = context;
            this.fetchMode = fetchMode;
            this.saveNow = saveNow;
            this.showInPanel = showInPanel;
        }

        @Override
        protected String doInBackground(String... cities) {
            HttpURLConnection connection = null;
            try {
                // Only cities[0] is used. Both parameters are form-encoded, so "New York" is sent
                // as q=New+York.
                URL url = new URL(LauncherConstants.weatherUrl + "?q=" + URLEncoder.encode(cities[0], "UTF-8")
                        + "&key=" + URLEncoder.encode(LauncherConstants.weatherApiKey, "UTF-8"));
                connection = (HttpURLConnection) url.openConnection();
                // Ten-second connect and read limits; a timeout surfaces as an IOException and the
                // task ends with null.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                responseCode = connection.getResponseCode();
                // Any non-200 status, 404 included, ends here without reading the body;
                // onPostExecute reads responseCode to tell them apart.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder body = new StringBuilder();
                String line;
                // readLine drops line breaks, so the lines are joined without them; for JSON this
                // changes only whitespace.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
                return body.toString();
            } catch (IOException e) {
                return null;
            } finally {
                // connection stays null when building the URL fails before openConnection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String answer) {
            // Runs on the main thread, so touching the static views here is allowed.
            SharedPreferences preferences = context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
            JSONObject weather = null;
            if (answer != null) {
                try {
                    weather = new JSONObject(answer);
                } catch (JSONException e) {
                    // Not JSON: shown like a failed call.
                }
            }

            // showInPanel and saveNow are checked separately, so one answer can drive both.
            if (showInPanel) {
                if (weather != null) {
                    // The found city waits under savedCityKey for yes (ConfirmCityListener) or
                    // no (ResetWeatherFieldsListener).
                    String unit = preferences.getString(LauncherConstants.unitKey, LauncherConstants.defaultUnit);
                    WeatherSearchPanel.primaryText.setText(weather.optString("city"));
                    // For condition "Rain", temp 8 and unit C this shows "Rain 8°C".
                    WeatherSearchPanel.secondaryText.setText(weather.optString("condition") + " " + formatTemperature(weather.optInt("temp"), unit));
                    // The raw body is stored, not the parsed object; acceptPendingCity parses it
                    // again.
                    preferences.edit().putString(savedCityKey, answer).apply();
                    WeatherSearchPanel.confirmDialog.setVisibility(View.VISIBLE);
                } else {
                    // A 404 shows cityNotFound; every other failure, including a 200 whose body is
                    // not JSON or a call that threw (responseCode 0), shows weatherFailed.
                    WeatherSearchPanel.primaryText.setText(context.getResources().getString(
                            responseCode == HttpURLConnection.HTTP_NOT_FOUND ? R.string.cityNotFound : R.string.weatherFailed));
                    WeatherSearchPanel.checkButton.setVisibility(View.VISIBLE);
                }
            }

            // A failed refresh leaves the stored weather and the screen as they were.
            if (saveNow && weather != null) {
                saveWeather(preferences, weather);
                showWeather(preferences);
            }
        }
    }
}
