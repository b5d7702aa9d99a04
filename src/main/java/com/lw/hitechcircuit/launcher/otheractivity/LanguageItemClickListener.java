package com.lw.hitechcircuit.launcher.otheractivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    final LanguageActivity activity;

    LanguageItemClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes both languageNames and languageCodes, so the two arrays must keep the same
     * order and length. The name is saved before applyLanguage runs.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", true).apply();
        activity.preferences.edit().putString("LANGUAGE_NAME", activity.languageNames[position]).apply();
        RelativeLayout dialogLayout = LauncherConstants.launcherDialogLayout;
        if(dialogLayout != null)
            dialogLayout.setVisibility(View.GONE);
        activity.applyLanguage(activity.languageCodes[position], activity.preferences);
    }
}
