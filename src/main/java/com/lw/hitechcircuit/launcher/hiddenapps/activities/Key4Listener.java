package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;

class Key4Listener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    Key4Listener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
    }
}
