/*
 * On each edit to the city field, puts the search panel back into its pre-search state by working
 * directly on WeatherSearchPanel's static widgets.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CitySearchTextWatcher implements TextWatcher {

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing while the check button already shows does nothing; otherwise the confirm row
        // hides, clear gives way to check and both result lines empty.
        if (WeatherSearchPanel.checkButton.getVisibility() != View.VISIBLE) {
            WeatherSearchPanel.confirmDialog.setVisibility(View.GONE);
            WeatherSearchPanel.checkButton.setVisibility(View.VISIBLE);
            WeatherSearchPanel.clearButton.setVisibility(View.GONE);
            WeatherSearchPanel.secondaryText.setText("");
            WeatherSearchPanel.primaryText.setText("");
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
