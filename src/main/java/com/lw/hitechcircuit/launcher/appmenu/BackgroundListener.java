package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

class BackgroundListener implements View.OnClickListener {

    final Context context;

    BackgroundListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
