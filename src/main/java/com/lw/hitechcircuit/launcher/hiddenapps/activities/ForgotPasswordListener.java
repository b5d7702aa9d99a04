package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;

class ForgotPasswordListener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    ForgotPasswordListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
    }
}
