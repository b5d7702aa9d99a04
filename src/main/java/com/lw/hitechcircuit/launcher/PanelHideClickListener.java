package com.lw.hitechcircuit.launcher;

import android.view.View;

/**
 * Click Listener that hides the Panel displaying extra options related to Apps
 *
 */
class PanelHideClickListener implements View.OnClickListener {
    final Launcher launcher;

    PanelHideClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        // The dialog is only hidden, not cleared; the next long click on an icon rebuilds its
        // content.
        LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);

    }
}
