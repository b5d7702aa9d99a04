package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

class MakeDefaultListener implements View.OnClickListener {

    final Context context;

    MakeDefaultListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
