package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;

class ClearListener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    ClearListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
    }
}
