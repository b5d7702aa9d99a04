/*
 * Builds the animation panel: a fixed-width container holding a circuit-pattern box with a centred
 * title and two bordered buttons, whose clicks go to EnableAnimationListener and
 * DisableAnimationListener. Every size and position comes from max_width alone through one padding
 * unit, so the whole panel scales with it. The same color argument tints both the pattern and the
 * button borders. The caller gets the outer layout, whose height wraps the patterned box.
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

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

public class AnimationPanel {

    public static RelativeLayout build(Context c, int max_width, int max_height, String color) {
        // One padding unit is a fortieth of the width. With max_width 1080 it is 27, which gives
        // layWidth 1080 - 162 = 918 and layHeight 459 + 306 = 765.
        int rPad = max_width/40;
        int layWidth = max_width - (rPad*6);
        int layHeight = layWidth/2 + layWidth/3;

        RelativeLayout rLayout = new RelativeLayout(c);
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout innerLayout = new CircuitPatternView(c, color);

        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth,layHeight));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        rLayout.addView(innerLayout);

        //Title
        TextView title = new TextView(c);
        // The title spans three quarters of max_width less three padding units (810 - 81 = 729)
        // and is a sixth of the box height (127) tall. It sits at 127 - 13 = 114 from the top.
        int titleWidth = max_width*3/4;
        int titleHeight = layHeight/6;
        RelativeLayout.LayoutParams paramsForTitle = new RelativeLayout.LayoutParams(titleWidth-(rPad*3),titleHeight);
        title.setLayoutParams(paramsForTitle);
        // The rule is added after the params are attached, and it still applies because the view
        // keeps the same params object and has not been laid out yet.
        paramsForTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        title.setY(titleHeight - rPad/2);

        title.setText(c.getResources().getString(R.string.animation));
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setGravity(Gravity.CENTER);

        // The title text size is a twelfth of the box width (76 for 918).
        TextStyler.applyTextStyle(c,layWidth/12,title,true);
        innerLayout.addView(title);
        //end Title

        int btnWidth = layWidth/2 + layWidth/8;
        int btnShiftWidth = btnWidth*7/8;
        int btnHeight = btnWidth/7;

        //Start Animation
        RelativeLayout startButton = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams startButtonParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        startButton.setLayoutParams(startButtonParams);
        startButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        startButton.setBackgroundColor(Color.TRANSPARENT);
        // The start button's top is at three eighths of the box height plus half a pad (286 + 13 =
        // 299). The stop button uses five eighths minus half a pad (478 - 13 = 465), so the two
        // buttons sit symmetrically around the centre.
        startButton.setY(layHeight*3/8 + rPad/2);
        innerLayout.addView(startButton);

        TextView startLabel = new TextView(c);
        RelativeLayout.LayoutParams startLabelParams = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        startLabel.setLayoutParams(startLabelParams);
        startLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        startLabel.setBackgroundColor(Color.TRANSPARENT);
        startLabel.setGravity(Gravity.CENTER);

        startLabel.setText(c.getResources().getString(R.string.startAnimation));
        startLabel.setTextColor(Color.WHITE);
        startLabel.setEllipsize(TextUtils.TruncateAt.END);
        startLabel.setMaxLines(1);

        // One text size, a twentieth of the box width (45 for 918), is shared by both button
        // labels so they match.
        int txtSize = layWidth/20;
        TextStyler.applyTextStyle(c,txtSize,startLabel,true);

        startButton.addView(startLabel);
        // Each listener receives only the context; the click action itself lives in
        // EnableAnimationListener or DisableAnimationListener.
        startButton.setOnClickListener(new EnableAnimationListener(c));
        //end Start Animation

        //StopAnimation
        RelativeLayout stopButton = new SimpleBorderView(c, color);
        RelativeLayout.LayoutParams stopButtonParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        stopButton.setLayoutParams(stopButtonParams);
        stopButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        stopButton.setBackgroundColor(Color.TRANSPARENT);
        stopButton.setY(layHeight*5/8 - rPad/2);
        innerLayout.addView(stopButton);

        TextView stopLabel = new TextView(c);
        RelativeLayout.LayoutParams stopLabelParams = new RelativeLayout.LayoutParams(btnShiftWidth-rPad,LinearLayout.LayoutParams.MATCH_PARENT);
        stopLabel.setLayoutParams(stopLabelParams);
        stopLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        stopLabel.setText(c.getResources().getString(R.string.stopAnimation));
        stopLabel.setTextColor(Color.WHITE);
        stopLabel.setGravity(Gravity.CENTER);
        stopLabel.setEllipsize(TextUtils.TruncateAt.END);
        stopLabel.setMaxLines(1);

        TextStyler.applyTextStyle(c,txtSize,stopLabel,true);

        stopButton.addView(stopLabel);
        stopButton.setOnClickListener(new DisableAnimationListener(c));
        //end StopAnimation

        return rLayout;
    }
}
