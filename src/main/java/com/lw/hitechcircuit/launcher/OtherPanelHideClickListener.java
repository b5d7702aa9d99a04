/*
 * Click listener that hides the shared settings dialog panel held in LauncherConstants.
 */
package com.lw.hitechcircuit.launcher;

import android.view.View;

/**
 * Click Listener that hides the second dialog panel
 *
 */
class OtherPanelHideClickListener implements View.OnClickListener {
    final Launcher launcher;

    OtherPanelHideClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        // GONE also drops the panel from layout; settingsDialogLayout must already be set before
        // any click.
        LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
    }
}
