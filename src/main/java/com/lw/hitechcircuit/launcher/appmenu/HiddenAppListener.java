package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

class HiddenAppListener implements View.OnClickListener {

    final Context context;

    HiddenAppListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
