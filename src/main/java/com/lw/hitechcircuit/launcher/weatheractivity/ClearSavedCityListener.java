package com.lw.hitechcircuit.launcher.weatheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class ClearSavedCityListener implements View.OnClickListener {

    final SharedPreferences preferences;

    ClearSavedCityListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void onClick(View v) {

        WeatherActivity.clearSavedCity(preferences, WeatherActivity.savedCityKey);
        // weatherLayout is used without a null check, so it must already exist when yes is tapped.
        LauncherConstants.weatherLayout.setVisibility(View.GONE);
    }
}
