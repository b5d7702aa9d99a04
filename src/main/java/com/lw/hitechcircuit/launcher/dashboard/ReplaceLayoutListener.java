/*
 * Tapping the view rebuilds the launcher's shared dialog with a new settings layout and then shows
 * it. The dialog's first child RelativeLayout serves as the container.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.appmenu.SettingsLayoutBuilder;

class ReplaceLayoutListener implements View.OnClickListener {
    final DashboardFragment page;

    ReplaceLayoutListener(DashboardFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onClick(View view) {

        //Create dynamic layout
        RelativeLayout layout = (RelativeLayout) LauncherConstants.launcherDialogLayout.getChildAt(0);
        // Clearing the container first stops repeated taps from stacking several settings layouts.
        layout.removeAllViews();
        layout.addView(SettingsLayoutBuilder.createSettingsLayout(DashboardFragment.appContext, DashboardFragment.screenWidth, DashboardFragment.prefs, DashboardFragment.themeColor));
        // The dialog becomes visible only after its new content is in place.
        LauncherConstants.launcherDialogLayout.setVisibility(View.VISIBLE);
    }
}
