package com.lw.hitechcircuit.launcher;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechcircuit.launcher.appmenu.ChangeAppView;

/**
 * Click and LongClick listeners for App Icons
 *
 */
public class AppIconClickListener implements View.OnLongClickListener, View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v != null) {
            LauncherConstants.launcherView = v;
            // A missing package tag becomes the string "null" here.
            String appPackageName = String.valueOf(v.getTag(R.string.APP_PACKAGE_NAME));
            TextStyler.openFirstAvailableActivity(Launcher.appContext, appPackageName);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // This is stored before the tag check, so it also records views without app tags.
        LauncherConstants.launcherView = v;
        //Check existence of tags
        if (v.getTag(R.string.APP_NAME) != null && v.getTag(R.string.APP_PACKAGE_NAME) != null) {

            //Send details related to each App to the ChangeApp View
            String appNickname = String.valueOf(v.getTag(R.string.APP_NAME));
            String appPackageName = String.valueOf(v.getTag(R.string.APP_PACKAGE_NAME));

            //Recreate ChildLayout using new app details on each LongClick
            RelativeLayout childLayout = (RelativeLayout) LauncherConstants.launcherDialogLayout.getChildAt(0);
            // Old options are cleared, so the panel shows only the pressed app.
            childLayout.removeAllViews();
            childLayout.addView(ChangeAppView.buildChangeAppView(Launcher.launcherActivity, Launcher.screenWidth, Launcher.themeColor, appNickname, appPackageName));

            //Display options panel
            LauncherConstants.launcherDialogLayout.setVisibility(View.VISIBLE);
        }
        // The long click is always consumed, even without tags, so no click follows it.
        return true;
    }
}
