/*
 * Builds the per-app menu panel: a square circuit-pattern box with the app's title and three
 * stacked bordered buttons for uninstall, hide and app info. build splits package_name on "##"
 * once and hands the parts to UninstallListener and AppDetailsListener, while HideAppListener
 * receives the whole string. openAppDetails is the helper AppDetailsListener calls to open the
 * system settings page for one package. The box pattern uses the global Launcher.themeColor,
 * whereas the button borders use the color argument.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

public class AppMenu {

    /**
     * Opens the platform application-details settings screen and names the package through a
     * "package:" URI.
     */
    static void openAppDetails(String packageName, Context c) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        c.startActivity(intent);
    }

    public static RelativeLayout build(Context c, int max_width, String title, String package_name, String color) {
        int rPad = max_width/40;
        // With max_width 1080, rPad is 27 and layWidth is 918. The box below is layWidth square,
        // unlike the animation panel, whose height is derived separately.
        int layWidth = max_width - (rPad*6);

        RelativeLayout rLayout = new RelativeLayout(c);
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout innerLayout = new CircuitPatternView(c, Launcher.themeColor);

        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,layWidth));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        rLayout.addView(innerLayout);
        // Splitting on "##" yields parts whose element 1 the uninstall and details actions treat
        // as the package name. A string without "##" gives a single-element array.
        final String[] packageParts = package_name.split("##");

        // Button geometry matches the other panels: for a 918 box the buttons are 573 wide and 81
        // tall, with 474-wide labels.
        int btnWidth = layWidth/2 + layWidth/8;
        int btnShiftWidth = btnWidth*7/8;
        int btnHeight = btnWidth/7;

        //Title
        TextView titleView = new TextView(c);
        RelativeLayout.LayoutParams paramsForTitle = new RelativeLayout.LayoutParams(max_width*3/4-(rPad*3),layWidth/10);
        titleView.setLayoutParams(paramsForTitle);
        paramsForTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);

        titleView.setText(title);
        // The title sits at a sixth of the box less half a pad (153 - 13 = 140) and is a tenth of
        // the box (91) tall.
        titleView.setY(layWidth/6 - rPad/2);
        titleView.setTextColor(Color.WHITE);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setGravity(Gravity.CENTER);

        innerLayout.addView(titleView);

        TextStyler.applyTextStyle(c,layWidth/12,titleView,true);
        //end Title

        //Uninstall
        RelativeLayout uninstallButton = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams uninstallButtonParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        uninstallButton.setLayoutParams(uninstallButtonParams);
        uninstallButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        uninstallButton.setBackgroundColor(Color.TRANSPARENT);
        // The three buttons step down the box: uninstall at 229 + 81 = 310, hide at 459 and app
        // info at 688 - 81 = 607, so about 149 separates each one from the next.
        uninstallButton.setY(layWidth/4+(rPad*3));
        innerLayout.addView(uninstallButton);

        TextView uninstallLabel = new TextView(c);
        RelativeLayout.LayoutParams uninstallLabelParams = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        uninstallLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        uninstallLabel.setLayoutParams(uninstallLabelParams);

        uninstallLabel.setText(c.getResources().getString(R.string.uninstallApp));
        uninstallLabel.setTextColor(Color.WHITE);
        uninstallLabel.setEllipsize(TextUtils.TruncateAt.END);
        uninstallLabel.setMaxLines(1);
        uninstallLabel.setGravity(Gravity.CENTER);

        uninstallButton.addView(uninstallLabel);

        int txtSize = layWidth/20;
        TextStyler.applyTextStyle(c,txtSize,uninstallLabel,true);
        // UninstallListener reads element 1 of the parts directly, so the caller's string must
        // contain "##".
        uninstallButton.setOnClickListener(new UninstallListener(packageParts, c));
        //end Uninstall

        //Hide app
        RelativeLayout hideButton = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams hideButtonParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        hideButton.setLayoutParams(hideButtonParams);
        hideButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hideButton.setBackgroundColor(Color.TRANSPARENT);
        innerLayout.addView(hideButton);
        hideButton.setY(layWidth/2);

        TextView hideLabel = new TextView(c);
        RelativeLayout.LayoutParams hideLabelParams = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        hideLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        hideLabel.setLayoutParams(hideLabelParams);

        hideLabel.setText(c.getResources().getString(R.string.hideapp));
        hideLabel.setTextColor(Color.WHITE);
        hideLabel.setEllipsize(TextUtils.TruncateAt.END);
        hideLabel.setMaxLines(1);
        hideLabel.setGravity(Gravity.CENTER);

        hideButton.addView(hideLabel);

        TextStyler.applyTextStyle(c,txtSize,hideLabel,true);

        // Hiding is keyed by the full, unsplit package_name rather than by one of its parts.
        hideButton.setOnClickListener(new HideAppListener(c, package_name));
        //end Hide app

        //App Info
        RelativeLayout appInfoButton = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams appInfoButtonParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        appInfoButton.setLayoutParams(appInfoButtonParams);
        appInfoButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appInfoButton.setBackgroundColor(Color.TRANSPARENT);
        innerLayout.addView(appInfoButton);
        appInfoButton.setY(layWidth*3/4 - (rPad*3));

        TextView appInfoLabel = new TextView(c);
        RelativeLayout.LayoutParams appInfoLabelParams = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        appInfoLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appInfoLabel.setLayoutParams(appInfoLabelParams);

        appInfoLabel.setText(c.getResources().getString(R.string.appInfo));
        appInfoLabel.setTextColor(Color.WHITE);
        appInfoLabel.setEllipsize(TextUtils.TruncateAt.END);
        appInfoLabel.setMaxLines(1);
        appInfoLabel.setGravity(Gravity.CENTER);

        appInfoButton.addView(appInfoLabel);
        TextStyler.applyTextStyle(c,txtSize,appInfoLabel,true);

        // AppDetailsListener checks the length of the parts itself and opens details only when
        // element 1 exists.
        appInfoButton.setOnClickListener(new AppDetailsListener(packageParts,c));
        //end App Info

        return rLayout;
    }
}
