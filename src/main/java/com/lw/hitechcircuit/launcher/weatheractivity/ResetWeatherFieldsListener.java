/*
 * Handles No: empties the city field and both result lines, hides the confirm row and shows the
 * check button again.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.view.View;

class ResetWeatherFieldsListener implements View.OnClickListener {

    public void onClick(View v) {
        WeatherSearchPanel.cityInput.setText("");
        WeatherSearchPanel.confirmDialog.setVisibility(View.GONE);
        WeatherSearchPanel.checkButton.setVisibility(View.VISIBLE);
        WeatherSearchPanel.secondaryText.setText("");
        WeatherSearchPanel.primaryText.setText("");
    }
}
