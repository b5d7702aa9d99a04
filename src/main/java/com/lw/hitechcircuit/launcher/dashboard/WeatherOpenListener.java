/*
 * Tapping the attached view opens WeatherActivity using an explicit intent made with the
 * dashboard's static appContext.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.weatheractivity.WeatherActivity;

class WeatherOpenListener implements View.OnClickListener {
    final DashboardFragment page;

    WeatherOpenListener(DashboardFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onClick(View view) {
        // The launch does not depend on the view that was tapped.
        DashboardFragment.appContext.startActivity(new Intent(DashboardFragment.appContext, WeatherActivity.class));
    }
}
