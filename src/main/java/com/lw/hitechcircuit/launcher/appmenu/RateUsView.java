/*
 * Builds the rate-us dialog and opens this app's store page. buildRateUsView puts a title, a
 * message, a row of five stars and two bordered buttons on a square circuit-pattern background
 * sized from the screen width, placing the children by absolute X and Y offsets. The stars go to
 * RateUsListener and the rate button to RateButtonListener, while the later button goes to
 * ResetPrefsListener with the passed preferences. openMarketPage starts the store view and records
 * a new rate status only if that start does not throw.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

public class RateUsView {

    public static RelativeLayout buildRateUsView(Context context, SharedPreferences preferences, int screenWidth, String colorVal) {

        final int padding = screenWidth / 40;
        final int fullWidth = screenWidth;
        // At a width of 1080 px, padding is 27 and the working width is 918, which is also each
        // side of the square background.
        screenWidth = screenWidth - padding * 6;

        RelativeLayout rateUsLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams masterLayParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rateUsLayout.setLayoutParams(masterLayParams);

        RelativeLayout rateUsBackground = new CircuitPatternView(context, colorVal);
        RelativeLayout.LayoutParams rateUsBackgroundParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        rateUsBackground.setLayoutParams(rateUsBackgroundParams);
        rateUsBackground.setBackgroundColor(Color.TRANSPARENT);
        rateUsLayout.addView(rateUsBackground);

        TextView rateUsTitle = new TextView(context);
        // The title is 729 wide (810 - 81) and 153 tall, placed 153 - 13 = 140 from the top.
        RelativeLayout.LayoutParams rateUsTitleParams = new RelativeLayout.LayoutParams(fullWidth * 3/4 - padding * 3, screenWidth/6);
        rateUsTitle.setLayoutParams(rateUsTitleParams);
        rateUsTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rateUsTitle.setY(screenWidth/6 - padding/2);
        rateUsTitle.setText(context.getResources().getString(R.string.rateUs));
        rateUsTitle.setTextColor(Color.WHITE);
        rateUsTitle.setEllipsize(TextUtils.TruncateAt.END);
        rateUsTitle.setMaxLines(1);
        rateUsTitle.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(context, screenWidth/12, rateUsTitle, true);
        rateUsBackground.addView(rateUsTitle);

        TextView rateYourServiceText = new TextView(context);
        // The message is indented by five paddings and is ten paddings narrower than the
        // background: 648 wide at x 135, with y at 229 + 20 = 249. At most three lines show, and
        // the last ends with an ellipsis when cut.
        LinearLayout.LayoutParams rateYourServiceTextParams = new LinearLayout.LayoutParams(screenWidth - padding * 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rateYourServiceText.setLayoutParams(rateYourServiceTextParams);
        rateYourServiceText.setText(context.getResources().getString(R.string.rateOurApp));
        // Line height is doubled and then 4 px is added.
        rateYourServiceText.setLineSpacing(4, 2);
        rateYourServiceText.setX(padding * 5);
        rateYourServiceText.setY(screenWidth/4 + padding * 3 / 4);
        rateYourServiceText.setTextColor(Color.WHITE);
        rateYourServiceText.setEllipsize(TextUtils.TruncateAt.END);
        rateYourServiceText.setMaxLines(3);
        TextStyler.applyTextStyle(context, screenWidth/26, rateYourServiceText, true);
        rateYourServiceText.setPadding(padding * 2 - padding / 3, padding * 2, padding + padding / 4, padding * 2);
        rateUsBackground.addView(rateYourServiceText);

        LinearLayout starRateLayout = new LinearLayout(context);
        LinearLayout.LayoutParams starRateLayoutParams = new LinearLayout.LayoutParams(screenWidth - padding * 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
        starRateLayout.setLayoutParams(starRateLayoutParams);
        starRateLayout.setOrientation(LinearLayout.HORIZONTAL);
        starRateLayout.setGravity(Gravity.CENTER);
        starRateLayout.setX(padding * 5);
        // The star row starts at half the width plus a quarter padding, 459 + 6 = 465. Each star
        // is an eighth of the width (114 px) with 10 px top and left margins, so five stars use
        // 620 of the 648 px row.
        starRateLayout.setY(screenWidth/2 + padding / 4);
        rateUsBackground.addView(starRateLayout);
        for (int i = 0; i < 5; i++) {
            ImageView starRate = new ImageView(context);
            LinearLayout.LayoutParams starRateParams = new LinearLayout.LayoutParams(screenWidth/8, screenWidth/8);
            starRateParams.setMargins(10, 10, 0, 0);
            starRate.setLayoutParams(starRateParams);
            starRate.setImageResource(R.drawable.star_rate);
            starRateLayout.addView(starRate);
        }
        // A single listener sits on the whole row, so a tap on any star does the same thing; the
        // star images have no listener of their own.
        starRateLayout.setOnClickListener(new RateUsListener(context));

        LinearLayout rateButtonsContainer = new LinearLayout(context);
        LinearLayout.LayoutParams rateButtonsContainerParams = new LinearLayout.LayoutParams(screenWidth - padding * 10, screenWidth/10);
        rateButtonsContainer.setLayoutParams(rateButtonsContainerParams);
        rateButtonsContainer.setOrientation(LinearLayout.HORIZONTAL);
        rateButtonsContainer.setX(padding * 5);
        // The button row is a tenth of the width tall (91) and starts at 573 + 54 = 627.
        rateButtonsContainer.setY(screenWidth * 5/8 + padding * 2);
        rateButtonsContainer.setGravity(Gravity.CENTER);
        rateUsBackground.addView(rateButtonsContainer);

        RelativeLayout rateBtn = new SimpleBorderView(context, colorVal);
        // Each button is (918 - 351) / 2 = 283 wide. With a padding margin on each, the pair uses
        // 620 of the 648 px row.
        LinearLayout.LayoutParams rateButtonParams = new LinearLayout.LayoutParams((screenWidth - padding * 13) / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
        rateButtonParams.setMargins(0, 0, padding, 0);
        rateBtn.setLayoutParams(rateButtonParams);
        rateBtn.setBackgroundColor(Color.TRANSPARENT);
        rateBtn.setGravity(Gravity.CENTER);
        rateButtonsContainer.addView(rateBtn);
        rateBtn.setOnClickListener(new RateButtonListener(context));

        TextView rateBtnTxt = new TextView(context);
        // The button text is a quarter of the full width less one and a half paddings, 270 - 40 =
        // 230.
        rateBtnTxt.setLayoutParams(new LinearLayout.LayoutParams(fullWidth/4 - padding * 3/2, RelativeLayout.LayoutParams.MATCH_PARENT));
        rateBtnTxt.setText(context.getResources().getString(R.string.rateUs));
        rateBtnTxt.setTextColor(Color.WHITE);
        rateBtnTxt.setEllipsize(TextUtils.TruncateAt.END);
        rateBtnTxt.setMaxLines(1);
        rateBtnTxt.setGravity(Gravity.CENTER);
        // The text size comes from the static Launcher.screenWidth, not from this method's width
        // parameter.
        TextStyler.applyTextStyle(context, Launcher.screenWidth/24, rateBtnTxt, true);
        rateBtn.addView(rateBtnTxt);

        RelativeLayout laterBtn = new SimpleBorderView(context, colorVal);
        LinearLayout.LayoutParams laterBtnParams = new LinearLayout.LayoutParams((screenWidth - padding * 13) / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
        laterBtnParams.setMargins(padding, 0, 0, 0);
        laterBtn.setLayoutParams(laterBtnParams);
        laterBtn.setBackgroundColor(Color.TRANSPARENT);
        laterBtn.setGravity(Gravity.CENTER);
        rateButtonsContainer.addView(laterBtn);

        TextView laterBtnTxt = new TextView(context);
        laterBtnTxt.setLayoutParams(new LinearLayout.LayoutParams(fullWidth/4 - padding * 3/2, RelativeLayout.LayoutParams.MATCH_PARENT));
        laterBtnTxt.setText(context.getResources().getString(R.string.remindLater));
        laterBtnTxt.setTextColor(Color.WHITE);
        laterBtnTxt.setEllipsize(TextUtils.TruncateAt.END);
        laterBtnTxt.setMaxLines(1);
        laterBtnTxt.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(context, Launcher.screenWidth/24, laterBtnTxt, true);
        laterBtn.addView(laterBtnTxt);
        laterBtn.setOnClickListener(new ResetPrefsListener(preferences));
        return rateUsLayout;
    }

    public static void openMarketPage(Context context) {
        try {
            // If startActivity throws, for example when no activity handles the market URI, the
            // exception is swallowed and updateRateStatus is skipped.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.hitechcircuit.launcher")));
            TextStyler.updateRateStatus(0, 3, Launcher.preferences);
        } catch (Exception e) {}
    }

}
