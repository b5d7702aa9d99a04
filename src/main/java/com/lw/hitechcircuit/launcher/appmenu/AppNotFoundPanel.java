/*
 * Builds the panel shown when a tile's target app is missing: a square circuit-pattern box with a
 * title, a wrapped explanatory message and a row of two bordered buttons. The left button starts
 * the bind-app screen through BindAppListener, and the right one opens a store page through
 * MarketListener. The store package comes from location: its category is looked up in
 * Launcher.componentCategories and mapped, through a numeric index, to a fixed package id. When no
 * category matches, location itself is used.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.graphics.Color;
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

public class AppNotFoundPanel {

    public static RelativeLayout build(Context c, final int max_width, String location, String color) {

        // Sizing follows the other panels: with max_width 1080, rPad is 27 and the square box is
        // 918.
        int rPad = max_width/40;
        int layWidth = max_width - (rPad*6);
        RelativeLayout rLayout = new RelativeLayout(c);
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,ViewGroup.LayoutParams.WRAP_CONTENT));

        final RelativeLayout innerLayout = new CircuitPatternView(c, Launcher.themeColor);

        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,layWidth));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        rLayout.addView(innerLayout);

        //Title
        TextView title = new TextView(c);
        int titleWidth = max_width*3/4;
        int titleHeight = layWidth/6;
        RelativeLayout.LayoutParams paramsForTitle = new RelativeLayout.LayoutParams(titleWidth-(rPad*3),titleHeight);
        title.setLayoutParams(paramsForTitle);
        paramsForTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);

        title.setText(c.getResources().getString(R.string.application_not_found));
        // The title is a sixth of the box (153) tall and starts one title height down, at 153.
        title.setY(titleHeight);
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setGravity(Gravity.CENTER);

        TextStyler.applyTextStyle(c,layWidth/12,title,true);

        innerLayout.addView(title);
        //end Title

        //Message
        TextView message = new TextView(c);
        // The message leaves five pads on each side (918 - 270 = 648) and is placed at x = 135, y
        // = 229 + 27 = 256. Up to five lines show before the text is cut with an ellipsis.
        LinearLayout.LayoutParams paramsForMessage = new LinearLayout.LayoutParams(layWidth-(rPad*10),ViewGroup.LayoutParams.WRAP_CONTENT);
        message.setLayoutParams(paramsForMessage);
        message.setText(c.getResources().getString(R.string.messageappnotfnd));
        message.setLineSpacing(4,2);        // add Line Spacing

        message.setX(rPad*5);
        message.setY(layWidth/4 + rPad);

        message.setTextColor(Color.WHITE);
        message.setEllipsize(TextUtils.TruncateAt.END);
        message.setMaxLines(5);

        // A smaller text size, a twenty-sixth of the box width (35 for 918), lets the longer
        // message fit.
        TextStyler.applyTextStyle(c,layWidth/26,message,true);

        // For rPad 27 the padding is 45 left, 54 top, 33 right and 54 bottom, which insets the
        // text inside its 648 width.
        message.setPadding(2*rPad-rPad/3,2*rPad,rPad+rPad/4,2*rPad);

        innerLayout.addView(message);
        //end Message

        LinearLayout myLinearLayout = new LinearLayout(c);
        // The button row matches the message's width and x position, is a tenth of the box (91)
        // tall and sits at 54 + 573 = 627.
        LinearLayout.LayoutParams params_LL2 = new LinearLayout.LayoutParams(layWidth-(rPad*10),layWidth/10);
        myLinearLayout.setLayoutParams(params_LL2);
        myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        myLinearLayout.setX(rPad*5);
        myLinearLayout.setY(2*rPad + layWidth*5/8);

        myLinearLayout.setGravity(Gravity.CENTER);
        innerLayout.addView(myLinearLayout);

        RelativeLayout rlayout2 = new SimpleBorderView(c, color);
        // Each button is (918 - 351) / 2 = 283 wide, so the pair uses 566 of the 648 row. The left
        // one is shifted 27 left and the right one 27 right, which widens the gap between them.
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams((layWidth-(rPad*13))/2,RelativeLayout.LayoutParams.MATCH_PARENT);
        rlayout2.setLayoutParams(rp);
        rlayout2.setX(-rPad);

        rlayout2.setBackgroundColor(Color.TRANSPARENT);
        rlayout2.setGravity(Gravity.CENTER);

        myLinearLayout.addView(rlayout2);

        rlayout2.setOnClickListener(new BindAppListener(c));

        int txtSizeB = layWidth/24;
        // Both button labels are 270 - 40 = 230 wide for max_width 1080 and use text size 918 / 24
        // = 38.
        int sizeTV = max_width/4-(3*rPad)/2;

        TextView tv = new TextView(c);
        RelativeLayout.LayoutParams paramsTV = new RelativeLayout.LayoutParams(sizeTV,RelativeLayout.LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(paramsTV);
        tv.setText(R.string.changeApp);

        tv.setTextColor(Color.WHITE);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxLines(1);
        tv.setGravity(Gravity.CENTER);

        TextStyler.applyTextStyle(c,txtSizeB,tv,true);

        rlayout2.addView(tv);

        RelativeLayout rlayout = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams((layWidth-(rPad*13))/2,RelativeLayout.LayoutParams.MATCH_PARENT);
        rlayout.setLayoutParams(rp2);
        rlayout.setX(rPad);

        rlayout.setBackgroundColor(Color.TRANSPARENT);
        rlayout.setGravity(Gravity.CENTER);
        myLinearLayout.addView(rlayout);

        // packageName starts as location, so it stays the raw location string when no category
        // maps below.
        String packageName = location;
        boolean containsPipe = location.contains("|");

        String category = "";
        // For a pipe-separated location, each part is checked in turn and the first part with an
        // entry in Launcher.componentCategories decides. The pipe is escaped because split takes a
        // regex. A single entry is looked up only when it contains "##"; otherwise category stays
        // empty.
        if(containsPipe){
            String[] packages = location.split("\\|");

            for (String app : packages) {
                if(Launcher.componentCategories.containsKey(app)){
                    category = Launcher.componentCategories.get(app);
                    break;
                }
            }
        }else if(!location.contains("|") && location.contains("##")){
            if(Launcher.componentCategories.containsKey(location)){
                category = Launcher.componentCategories.get(location);
            }
        }

        final int PHONE = 0;
        final int CONTACTS = 1;
        final int MESSAGING = 2;
        final int CALCULATOR = 3;
        final int CAMERA = 4;
        final int CALENDAR = 5;
        final int CLOCK = 6;
        final int MUSIC = 7;
        final int GALLERY = 8;
        final int SETTINGS = 9;
        final int MAIL = 10;
        final int BROWSER = 11;
        final int FILE_MANAGER = 12;
        final int DOWNLOADS = 13;

        // The category text becomes an index, and the index then picks the store package.
        int categoryOrder;
        // An empty or unknown category maps to -1, which matches no case in the next switch.
        switch (category){
            case "phone":
                categoryOrder = PHONE;
                break;
            case "contacts":
                categoryOrder = CONTACTS;
                break;
            case "messaging":
                categoryOrder = MESSAGING;
                break;
            case "calculator":
                categoryOrder = CALCULATOR;
                break;
            case "camera":
                categoryOrder = CAMERA;
                break;
            case "calendar":
                categoryOrder = CALENDAR;
                break;
            case "clock":
                categoryOrder = CLOCK;
                break;
            case "music":
                categoryOrder = MUSIC;
                break;
            case "gallery":
                categoryOrder = GALLERY;
                break;
            case "settings":
                categoryOrder = SETTINGS;
                break;
            case "mail":
                categoryOrder = MAIL;
                break;
            case "browser":
                categoryOrder = BROWSER;
                break;
            case "file_manager":
                categoryOrder = FILE_MANAGER;
                break;
            case "downloads":
                categoryOrder = DOWNLOADS;
                break;
            default:
                categoryOrder = -1;
        }
        // Gallery, file manager and downloads share one store package, and -1 leaves packageName
        // as location.
        switch (categoryOrder){
            case PHONE:
                packageName = "com.lw.win10dialer";
                break;
            case CONTACTS:
                packageName = "com.lw.idialer";
                break;
            case MESSAGING:
                packageName = "com.google.android.apps.messaging";
                break;
            case CALCULATOR:
                packageName = "com.google.android.calculator";
                break;
            case CAMERA:
                packageName = "com.google.android.apps.photos.scanner";
                break;
            case CALENDAR:
                packageName = "com.google.android.calendar";
                break;
            case CLOCK:
                packageName = "com.google.android.deskclock";
                break;
            case MUSIC:
                packageName = "com.lw.metro.player";
                break;
            case GALLERY:
            case FILE_MANAGER:
            case DOWNLOADS:
                packageName = "com.lw.filemanager";
                break;
            case SETTINGS:
                packageName = "com.google.android.apps.enterprise.cpanel";
                break;
            case MAIL:
                packageName = "com.google.android.gm";
                break;
            case BROWSER:
                packageName = "com.android.chrome";
                break;
        }

        TextView tv2 = new TextView(c);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(sizeTV,RelativeLayout.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(params5);
        tv2.setText(c.getResources().getString(R.string.installApp));
        tv2.setTextColor(Color.WHITE);
        tv2.setEllipsize(TextUtils.TruncateAt.END);
        tv2.setMaxLines(1);
        tv2.setGravity(Gravity.CENTER);

        TextStyler.applyTextStyle(c,txtSizeB,tv2,true);

        rlayout.addView(tv2);

        // MarketListener builds the store URI from whichever packageName was chosen above.
        rlayout.setOnClickListener(new MarketListener(c, packageName));

        return rLayout;
    }
}
