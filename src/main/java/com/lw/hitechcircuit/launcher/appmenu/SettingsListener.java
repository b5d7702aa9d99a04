package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * Same action as AltSettingsListener: opens the market page through RateUsView, then hides the
 * shared dialog.
 */
class SettingsListener implements View.OnClickListener {

    final Context context;

    SettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        RateUsView.openMarketPage(context);
        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
