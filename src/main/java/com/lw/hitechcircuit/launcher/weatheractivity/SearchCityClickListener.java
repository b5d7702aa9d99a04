/*
 * Copies the city field into WeatherSearchPanel.cityQuery; a non-empty query hides the check
 * button and starts a WeatherFetchTask with it, while an empty field only shows a short toast.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;

class SearchCityClickListener implements View.OnClickListener {

    final Context context;

    SearchCityClickListener(Context context) {
        this.context = context;
    }

    public void onClick(View v) {
        WeatherSearchPanel.cityQuery = WeatherSearchPanel.cityInput.getText().toString();
        // Only the empty string is rejected, so a query of spaces still starts a fetch.
        if (!WeatherSearchPanel.cityQuery.equals("")) {
            WeatherSearchPanel.checkButton.setVisibility(View.GONE);
            new WeatherActivity.WeatherFetchTask(context, WeatherActivity.fetchMode, false, true).execute(WeatherSearchPanel.cityQuery);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
        }
    }
}
