package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.appmenu.AppMenu;

/**
 * Long press on an app of the apps page: shows uninstall / hide / app info in the launcher dialog.
 */
class AppMenuListener implements View.OnLongClickListener {

    final Context context;
    final String label;
    final String appKey;

    AppMenuListener(Context context, String label, String appKey) {
        this.context = context;
        this.label = label;
        this.appKey = appKey;
    }

    @Override
    public boolean onLongClick(View v) {
        RelativeLayout childLayout = (RelativeLayout) LauncherConstants.launcherDialogLayout.getChildAt(0);
        childLayout.removeAllViews();
        childLayout.addView(AppMenu.build(context, Launcher.screenWidth, label, appKey, Launcher.themeColor));
        LauncherConstants.launcherDialogLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
