package com.lw.hitechcircuit.launcher.dashboard;

import android.view.View;

/**
 * A tap outside the app menu hides the apps page overlay.
 */
class ExtraPanelHideListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ExtraFragments.extraPanel.setVisibility(View.GONE);
    }
}
