package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

/**
 * Builds the animation panel: Start and Stop buttons drawn over a circuit-pattern background in
 * color.
 */
public class AnimationPanel {

    /**
     * All sizes come from max_width, and max_height is never read. For max_width 1080: rPad 27,
     * layWidth 1080 - 162 = 918.
     */
    public static RelativeLayout build(Context c, int max_width, int max_height, String color) {
        int rPad = max_width/40;
        int layWidth = max_width - (rPad*6);
        // Height is 5/6 of the width. Integer division rounds each term down, so for layWidth 918
        // it is 459 + 306 = 765.
        int layHeight = layWidth/2 + layWidth/3;

        RelativeLayout rLayout = new RelativeLayout(c);
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout innerLayout = new CircuitPatternView(c, color);

        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,layHeight));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        rLayout.addView(innerLayout);

        //Title
        TextView title = new TextView(c);
        int titleWidth = max_width*3/4;
        int titleHeight = layHeight/6;
        RelativeLayout.LayoutParams paramsForTitle = new RelativeLayout.LayoutParams(titleWidth-(rPad*3),titleHeight);
        title.setLayoutParams(paramsForTitle);
        paramsForTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Title top sits one title height down, less half a pad: 127 - 13 = 114 for layHeight 765.
        title.setY(titleHeight - rPad/2);

        title.setText(c.getResources().getString(R.string.animation));
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setGravity(Gravity.CENTER);

        TextStyler.applyTextStyle(c,layWidth/12,title,true);
        innerLayout.addView(title);
        //end Title

        int btnWidth = layWidth/2 + layWidth/8;
        // Labels are 7/8 of the button width less one pad, so the text stays inside the border:
        // 501 - 27 = 474 for btnWidth 573.
        int btnShiftWidth = btnWidth*7/8;
        int btnHeight = btnWidth/7;

        //Start Animation
        RelativeLayout rBack = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams paramsForBack = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        rBack.setLayoutParams(paramsForBack);
        paramsForBack.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rBack.setBackgroundColor(Color.TRANSPARENT);
        // Buttons sit at 3/8 and 5/8 of the panel height, each moved half a pad toward the other:
        // tops at 299 and 465 for layHeight 765.
        rBack.setY(layHeight*3/8 + rPad/2);
        innerLayout.addView(rBack);

        TextView tv = new TextView(c);
        RelativeLayout.LayoutParams prm = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(prm);
        prm.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setGravity(Gravity.CENTER);

        tv.setText(c.getResources().getString(R.string.startAnimation));
        tv.setTextColor(Color.WHITE);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxLines(1);

        int txtSize = layWidth/20;
        TextStyler.applyTextStyle(c,txtSize,tv,true);

        rBack.addView(tv);
        rBack.setOnClickListener(new EnableAnimationListener(c));
        //end Start Animation

        //StopAnimation
        RelativeLayout rBack2 = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams rpp = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        rBack2.setLayoutParams(rpp);
        rpp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rBack2.setBackgroundColor(Color.TRANSPARENT);
        rBack2.setY(layHeight*5/8 - rPad/2);
        innerLayout.addView(rBack2);

        TextView tv2 = new TextView(c);
        RelativeLayout.LayoutParams plr = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(plr);
        plr.addRule(RelativeLayout.CENTER_IN_PARENT);

        tv2.setText(c.getResources().getString(R.string.stopAnimation));
        tv2.setTextColor(Color.WHITE);
        tv2.setGravity(Gravity.CENTER);
        tv2.setEllipsize(TextUtils.TruncateAt.END);
        tv2.setMaxLines(1);

        TextStyler.applyTextStyle(c,txtSize,tv2,true);

        rBack2.addView(tv2);
        rBack2.setOnClickListener(new DisableAnimationListener(c));
        //end StopAnimation

        return rLayout;
    }
}
