package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.otheractivity.BackGroundWallpaper;

/**
 * Background row of the settings panel: opens the wallpaper picker. The picker hides the dialog
 * when a wallpaper is chosen.
 */
class BackgroundListener implements View.OnClickListener {

    final Context context;

    BackgroundListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, BackGroundWallpaper.class));
    }
}
