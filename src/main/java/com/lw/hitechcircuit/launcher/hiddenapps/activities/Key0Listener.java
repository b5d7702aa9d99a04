package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;

class Key0Listener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    Key0Listener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
    }
}
