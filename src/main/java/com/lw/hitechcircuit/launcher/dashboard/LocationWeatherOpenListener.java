/*
 * Tapping the attached view opens WeatherActivity through an explicit intent made with
 * DashboardFragment's shared static appContext.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.weatheractivity.WeatherActivity;

class LocationWeatherOpenListener implements View.OnClickListener {
    final DashboardFragment page;

    LocationWeatherOpenListener(DashboardFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onClick(View view) {
        // The view that was tapped plays no part in how the launch is made.
        DashboardFragment.appContext.startActivity(new Intent(DashboardFragment.appContext, WeatherActivity.class));
    }
}
