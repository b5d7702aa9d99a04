package com.lw.hitechcircuit.launcher.weatheractivity;

import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class ChangeCityClickListener implements View.OnClickListener {

    // Shows the search layer built by WeatherActivity.
    public void onClick(View v) {
        LauncherConstants.weatherLayout.setVisibility(View.VISIBLE);
    }
}
