package com.lw.hitechcircuit.launcher.dashboard;

import android.content.Context;
import android.view.View;

import com.lw.hitechcircuit.launcher.TextStyler;

/**
 * Opens one listed app (apps page, hidden apps) by its "activity##package" key.
 */
public class AppLaunchListener implements View.OnClickListener {

    final Context context;
    final String appKey;

    public AppLaunchListener(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public void onClick(View v) {
        TextStyler.openFirstAvailableActivity(context, appKey);
    }
}
