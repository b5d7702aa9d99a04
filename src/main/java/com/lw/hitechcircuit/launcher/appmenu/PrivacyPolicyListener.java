package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.view.View;

class PrivacyPolicyListener implements View.OnClickListener {

    final Context context;

    PrivacyPolicyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
