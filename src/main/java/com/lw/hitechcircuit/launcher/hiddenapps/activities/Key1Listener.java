package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.view.View;

class Key1Listener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    Key1Listener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
    }
}
