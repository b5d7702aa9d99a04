/*
 * Flips the stored temperature unit, marks the weather as changed, and redraws WeatherActivity's
 * static views from the same preferences.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class TemperatureUnitListener implements View.OnClickListener {

    final SharedPreferences preferences;

    TemperatureUnitListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Switches the unit between C and F; the dashboard converts on its next resume.
     */
    public void onClick(View v) {
        // Case is ignored, so "c" becomes "F"; any value other than c or C becomes "C".
        String unit = preferences.getString(LauncherConstants.unitKey, LauncherConstants.defaultUnit);
        preferences.edit()
                .putString(LauncherConstants.unitKey, "C".equalsIgnoreCase(unit) ? "F" : "C")
                .putBoolean(LauncherConstants.weatherChangedKey, true)
                .apply();
        // apply updates the in-memory preferences at once, so this reads the new unit.
        WeatherActivity.showWeather(preferences);
    }
}
