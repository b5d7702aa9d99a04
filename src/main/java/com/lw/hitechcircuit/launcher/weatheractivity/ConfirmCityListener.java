/*
 * Handles Yes: has WeatherActivity accept the pending city under savedCityKey in the given
 * preferences, then hides the shared weather layout.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class ConfirmCityListener implements View.OnClickListener {

    final SharedPreferences preferences;

    ConfirmCityListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void onClick(View v) {

        WeatherActivity.acceptPendingCity(preferences, WeatherActivity.savedCityKey);
        LauncherConstants.weatherLayout.setVisibility(View.GONE);
    }
}
