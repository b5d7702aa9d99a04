/*
 * Empties the city field and swaps the clear button back for the check button.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.view.View;

class ResetCityInputListener implements View.OnClickListener {

    public void onClick(View v) {
        WeatherSearchPanel.cityInput.setText("");
        WeatherSearchPanel.clearButton.setVisibility(View.GONE);
        WeatherSearchPanel.checkButton.setVisibility(View.VISIBLE);
    }
}
