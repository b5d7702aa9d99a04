package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

class MoreAppsListener implements View.OnClickListener {

    final Context context;

    MoreAppsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
