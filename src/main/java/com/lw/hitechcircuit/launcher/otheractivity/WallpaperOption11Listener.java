/*
 * Tap handler for wallpaper option 11: saves 11 under wallpaperKey, sets the shared pendingRefresh
 * flag, hides the launcher dialog layout if one is set, and finishes the wallpaper activity.
 */
package com.lw.hitechcircuit.launcher.otheractivity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class WallpaperOption11Listener implements View.OnClickListener {

    final BackGroundWallpaper wallpaper;

    WallpaperOption11Listener(BackGroundWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public void onClick(View view) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        BackGroundWallpaper.preferences.edit().putInt(LauncherConstants.wallpaperKey, 11).apply();
        LauncherConstants.pendingRefresh = true;
        RelativeLayout dialogLayout = LauncherConstants.launcherDialogLayout;
        if(dialogLayout != null)
            dialogLayout.setVisibility(View.GONE);
        wallpaper.finish();
    }
}
