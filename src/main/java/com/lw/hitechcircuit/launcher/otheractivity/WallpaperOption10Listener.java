/*
 * Handles a tap on the wallpaper-10 preview cell in BackGroundWallpaper. It stores 10 under
 * LauncherConstants.wallpaperKey, sets the static pendingRefresh flag, hides the launcher dialog
 * layout if one is set, and finishes the picker activity.
 */
package com.lw.hitechcircuit.launcher.otheractivity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class WallpaperOption10Listener implements View.OnClickListener {
    final BackGroundWallpaper wallpaperActivity;

    WallpaperOption10Listener(BackGroundWallpaper wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }

    @Override
    public void onClick(View clickedView) {
        BackGroundWallpaper.preferences.edit().putInt(LauncherConstants.wallpaperKey, 10).apply();
        LauncherConstants.pendingRefresh=true;
        RelativeLayout launcherDialogLayout = LauncherConstants.launcherDialogLayout;
        // The static dialog layout may be null, so it is hidden only when it has been set.
        if (launcherDialogLayout != null) {
            launcherDialogLayout.setVisibility(View.GONE);
        }
        wallpaperActivity.finish();
    }
}
