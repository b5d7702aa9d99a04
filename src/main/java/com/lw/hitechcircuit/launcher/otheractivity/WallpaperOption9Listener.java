/*
 * Tap handler for wallpaper option 9: saves 9 under wallpaperKey, sets the shared pendingRefresh
 * flag, hides the launcher dialog layout if one is set, and finishes the wallpaper activity.
 */
package com.lw.hitechcircuit.launcher.otheractivity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class WallpaperOption9Listener implements View.OnClickListener {

    final BackGroundWallpaper wallpaper;

    WallpaperOption9Listener(BackGroundWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public void onClick(View view) {
        BackGroundWallpaper.preferences.edit().putInt(LauncherConstants.wallpaperKey, 9).apply();
        LauncherConstants.pendingRefresh = true;
        // launcherDialogLayout is a shared static that may be null.
        RelativeLayout dialogLayout = LauncherConstants.launcherDialogLayout;
        if(dialogLayout != null)
            dialogLayout.setVisibility(View.GONE);
        wallpaper.finish();
    }
}
