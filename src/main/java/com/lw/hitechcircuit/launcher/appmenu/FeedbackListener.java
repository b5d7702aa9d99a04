package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

class FeedbackListener implements View.OnClickListener {

    final Context context;

    FeedbackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
