package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * Same action as RateButtonListener: opens the market page through RateUsView, then hides the
 * shared dialog.
 */
class RateUsListener implements View.OnClickListener {

    final Context context;

    RateUsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        RateUsView.openMarketPage(context);
        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
