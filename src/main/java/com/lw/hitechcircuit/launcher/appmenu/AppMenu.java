package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
     * Opens the system App info screen for packageName through a "package:" data URI.
     */
    static void openAppDetails(String packageName, Context c) {
        Intent i = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + packageName));
        c.startActivity(i);
    }

    /**
     * Builds the per-app menu on a square panel: title, then Uninstall, Hide and App info buttons.
     * The background uses Launcher.themeColor, and only the button borders use color.
     */
    public static RelativeLayout build(Context c, int max_width, String title, String package_name, String color) {
        int rPad = max_width/40;
        int layWidth = max_width - (rPad*6);

        RelativeLayout rLayout = new RelativeLayout(c);
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout innerLayout = new CircuitPatternView(c, Launcher.themeColor);

        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,layWidth));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        rLayout.addView(innerLayout);
        // Splits the key on "##". Uninstall and App info use the second part.
        final String[] packageParts = package_name.split("##");

        int btnWidth = layWidth/2 + layWidth/8;
        int btnShiftWidth = btnWidth*7/8;
        // For max_width 1080: layWidth 918, btnWidth 459 + 114 = 573, btnShiftWidth 501, btnHeight
        // 81.
        int btnHeight = btnWidth/7;

        //Title
        TextView title1 = new TextView(c);
        RelativeLayout.LayoutParams paramsForTitle = new RelativeLayout.LayoutParams(max_width*3/4-(rPad*3),layWidth/10);
        title1.setLayoutParams(paramsForTitle);
        paramsForTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);

        title1.setText(title);
        // Title top is a sixth of the width less half a pad: 153 - 13 = 140 for layWidth 918.
        title1.setY(layWidth/6 - rPad/2);
        title1.setTextColor(Color.WHITE);
        title1.setEllipsize(TextUtils.TruncateAt.END);
        title1.setMaxLines(1);
        title1.setGravity(Gravity.CENTER);

        innerLayout.addView(title1);

        TextStyler.applyTextStyle(c,layWidth/12,title1,true);
        //end Title

        //Uninstall
        RelativeLayout rBack1 = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams paramsForBack1 = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        rBack1.setLayoutParams(paramsForBack1);
        paramsForBack1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rBack1.setBackgroundColor(Color.TRANSPARENT);
        // Button tops fall at a quarter of the width plus three pads, at half the width, and at
        // three quarters less three pads. For layWidth 918 that is 310, 459 and 607, about 150
        // apart for buttons 81 high.
        rBack1.setY(layWidth/4+(rPad*3));
        innerLayout.addView(rBack1);

        TextView tv1 = new TextView(c);
        RelativeLayout.LayoutParams prm1 = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        prm1.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv1.setLayoutParams(prm1);

        tv1.setText(c.getResources().getString(R.string.uninstallApp));
        tv1.setTextColor(Color.WHITE);
        tv1.setEllipsize(TextUtils.TruncateAt.END);
        tv1.setMaxLines(1);
        tv1.setGravity(Gravity.CENTER);

        rBack1.addView(tv1);

        // One text size for all three labels: 918 / 20 = 45.
        int txtSize = layWidth/20;
        TextStyler.applyTextStyle(c,txtSize,tv1,true);
        rBack1.setOnClickListener(new UninstallListener(packageParts, c));
        //end Uninstall

        //Hide app
        RelativeLayout rBack3 = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams rpp = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        rBack3.setLayoutParams(rpp);
        rpp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rBack3.setBackgroundColor(Color.TRANSPARENT);
        innerLayout.addView(rBack3);
        rBack3.setY(layWidth/2);

        TextView tv3 = new TextView(c);
        RelativeLayout.LayoutParams plr = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        plr.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv3.setLayoutParams(plr);

        tv3.setText(c.getResources().getString(R.string.hideapp));
        tv3.setTextColor(Color.WHITE);
        tv3.setEllipsize(TextUtils.TruncateAt.END);
        tv3.setMaxLines(1);
        tv3.setGravity(Gravity.CENTER);

        rBack3.addView(tv3);

        TextStyler.applyTextStyle(c,txtSize,tv3,true);

        // Unlike the other two buttons, Hide gets the unsplit package_name.
        rBack3.setOnClickListener(new HideAppListener(c, package_name));
        //end Hide app

        //App Info
        RelativeLayout rBack4 = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams rp4 = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        rBack4.setLayoutParams(rp4);
        rp4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rBack4.setBackgroundColor(Color.TRANSPARENT);
        innerLayout.addView(rBack4);
        rBack4.setY(layWidth*3/4 - (rPad*3));

        TextView tv4 = new TextView(c);
        RelativeLayout.LayoutParams plr4 = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        plr4.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv4.setLayoutParams(plr4);

        tv4.setText(c.getResources().getString(R.string.appInfo));
        tv4.setTextColor(Color.WHITE);
        tv4.setEllipsize(TextUtils.TruncateAt.END);
        tv4.setMaxLines(1);
        tv4.setGravity(Gravity.CENTER);

        rBack4.addView(tv4);
        TextStyler.applyTextStyle(c,txtSize,tv4,true);

        rBack4.setOnClickListener(new AppDetailsListener(packageParts,c));
        //end App Info

        return rLayout;
    }
}
