/*
 * Builds the colour panel in code and swaps it into the settings dialog layer. Every size comes
 * from the screen width passed in, so the panel scales with the display. Each swatch and the
 * custom button get a listener built with the dialog type, the preferences and the activity.
 * setThemeColor and setStatusBarColor are the store-and-close steps, and both end in hideDialogs,
 * which hides both static dialog layers.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

/**
 * The colour dialog: seven swatches and a "custom" button over a circuit pattern, shown in the
 * settings dialog layer above the settings panel. dialogType "ColorsDialog" sets the theme colour,
 * "StatusBarDialog" the status bar colour.
 */
public class ColorDialogs {

    /**
     * Each entry is an RRGGBB string without '#'. The order must match the listener array in
     * build, because index i pairs SWATCHES[i] with listeners[i], and both arrays hold seven
     * entries.
     */
    static final String[] SWATCHES = {"D1EEFC", "FF5E3A", "A4E786", "FFCD02", "0BD318", "E4DDCA", "EF4DB6"};

    /**
     * Puts the colour dialog into child 0 of the settings dialog layer and shows it. The context
     * must be the launcher activity, which the swatches and the picker need.
     */
    static void showColorDialog(Context context, SharedPreferences preferences, String color, String dialogType) {
        // Child 0 of the settings dialog layer must be a RelativeLayout. It is emptied so only the
        // new panel shows, not one left from an earlier opening.
        RelativeLayout relativeLayout = (RelativeLayout) LauncherConstants.settingsDialogLayout.getChildAt(0);
        relativeLayout.removeAllViews();
        // The cast throws ClassCastException unless the context is an Activity.
        relativeLayout.addView(build((Activity) context, Launcher.screenWidth, preferences, color, dialogType));
        LauncherConstants.settingsDialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes follow AnimationPanel: for 1080 the panel is 918 wide and 459 high, the swatches 108
     * square with a 13 px gap.
     */
    static RelativeLayout build(Activity activity, int max_width, SharedPreferences preferences, String color, String dialogType) {
        // For a 1080 px screen, rPad is 27, the panel width is 1080 - 162 = 918 and the height is
        // 459.
        int rPad = max_width / 40;
        int layWidth = max_width - (rPad * 6);
        int layHeight = layWidth / 2;

        RelativeLayout rLayout = new RelativeLayout(activity);
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The inner layout is the fixed 918 x 459 box at 1080. Every element below is added to it
        // and placed with setY offsets from its top, while the outer layout only wraps it.
        RelativeLayout innerLayout = new CircuitPatternView(activity, color);
        innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(layWidth, layHeight));
        innerLayout.setBackgroundColor(Color.TRANSPARENT);
        rLayout.addView(innerLayout);

        //Title
        TextView title = new TextView(activity);
        int titleHeight = layHeight / 5;
        // The title box at 1080 is 459 / 5 = 91 px high and 810 - 81 = 729 px wide.
        RelativeLayout.LayoutParams paramsForTitle = new RelativeLayout.LayoutParams(max_width * 3 / 4 - (rPad * 3), titleHeight);
        title.setLayoutParams(paramsForTitle);
        // addRule after setLayoutParams still takes effect, because the view holds this same
        // params object.
        paramsForTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title sits half a title height from the top, 45 px at 1080.
        title.setY(titleHeight / 2);
        title.setText(activity.getResources().getString(R.string.themeColor));
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setGravity(Gravity.CENTER);
        // The size is in px, 918 / 14 = 65 at 1080. One line with an ellipsis keeps long
        // translations from wrapping.
        TextStyler.applyTextStyle(activity, layWidth / 14, title, true);
        innerLayout.addView(title);

        //Swatches, one row
        int swatchSize = layWidth / 9;
        // The row is as wide as its children. Each swatch is 918 / 9 = 102 px with rPad / 4 = 6 px
        // margins on each side, so seven swatches take 798 px, centred. The row's top is at 459 *
        // 2 / 5 = 183.
        LinearLayout swatchRow = new LinearLayout(activity);
        RelativeLayout.LayoutParams swatchRowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, swatchSize);
        swatchRow.setLayoutParams(swatchRowParams);
        swatchRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        swatchRow.setOrientation(LinearLayout.HORIZONTAL);
        swatchRow.setY(layHeight * 2 / 5);
        innerLayout.addView(swatchRow);

        // There is one listener class per swatch, in SWATCHES order, and each gets dialogType, so
        // one layout serves both dialog types.
        View.OnClickListener[] listeners = {
                new SwatchD1EEFCListener(dialogType, preferences, activity),
                new SwatchFF5E3AListener(dialogType, preferences, activity),
                new SwatchA4E786Listener(dialogType, preferences, activity),
                new SwatchFFCD02Listener(dialogType, preferences, activity),
                new Swatch0BD318Listener(dialogType, preferences, activity),
                new SwatchE4DDCAListener(dialogType, preferences, activity),
                new SwatchEF4DB6Listener(dialogType, preferences, activity)};
        for (int i = 0; i < SWATCHES.length; i++) {
            View swatch = new View(activity);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            swatchParams.setMargins(rPad / 4, 0, rPad / 4, 0);
            swatch.setLayoutParams(swatchParams);
            // Rounded with a faint stroke, like the swatch in the settings row.
            GradientDrawable swatchDrawable = new GradientDrawable();
            swatchDrawable.setShape(GradientDrawable.RECTANGLE);
            // parseColor needs the '#' prefix; a malformed entry would throw
            // IllegalArgumentException while the panel is built.
            swatchDrawable.setColor(Color.parseColor("#" + SWATCHES[i]));
            swatchDrawable.setStroke(1, Color.parseColor("#26FFFFFF"));
            swatchDrawable.setCornerRadius(25);
            // setBackground exists only from API 16; older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                swatch.setBackground(swatchDrawable);
            } else {
                swatch.setBackgroundDrawable(swatchDrawable);
            }
            swatch.setOnClickListener(listeners[i]);
            swatchRow.addView(swatch);
        }

        //Custom colour button
        int btnWidth = layWidth / 2;
        int btnHeight = btnWidth / 5;
        RelativeLayout customBtn = new SimpleBorderView(activity, color);
        RelativeLayout.LayoutParams customBtnParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        customBtn.setLayoutParams(customBtnParams);
        customBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customBtn.setBackgroundColor(Color.TRANSPARENT);
        // At 1080 the button is 459 x 91 px with its top at 321 - 13 = 308, so it ends at 399,
        // inside the 459 px panel.
        customBtn.setY(layHeight * 7 / 10 - rPad / 2);
        innerLayout.addView(customBtn);

        TextView customText = new TextView(activity);
        // The label is rPad narrower than the button on each side, 405 px at 1080, with 918 / 20 =
        // 45 px text.
        RelativeLayout.LayoutParams customTextParams = new RelativeLayout.LayoutParams(btnWidth - rPad * 2, ViewGroup.LayoutParams.MATCH_PARENT);
        customText.setLayoutParams(customTextParams);
        customTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        customText.setGravity(Gravity.CENTER);
        customText.setText(activity.getResources().getString(R.string.custom));
        customText.setTextColor(Color.WHITE);
        customText.setEllipsize(TextUtils.TruncateAt.END);
        customText.setMaxLines(1);
        TextStyler.applyTextStyle(activity, layWidth / 20, customText, true);
        customBtn.addView(customText);
        customBtn.setOnClickListener(new ColorPickerClickListener(activity, dialogType, preferences, activity));

        // The caller gets the outer wrapper, which is layWidth wide and wraps the inner panel's
        // height.
        return rLayout;
    }

    /**
     * Stores the theme colour and marks it changed, closes the dialogs and brings the launcher to
     * the front: it is paused and resumed, and onResume rebuilds it in the new colour.
     */
    static void setThemeColor(SharedPreferences preferences, Activity activity, String color) {
        preferences.edit().putString("THEME_COLOR", color).apply();
        preferences.edit().putBoolean("IS_THEME_COLOR_CHANGED", true).apply();
        hideDialogs();
        activity.startActivity(new Intent(activity, Launcher.class));
    }

    /**
     * Stores the status bar colour and applies it to the window, then closes the dialogs.
     */
    static void setStatusBarColor(SharedPreferences preferences, Activity activity, String color) {
        preferences.edit().putString("STATUS_BAR_COLOR", color).apply();
        // Below API 21 the window has no status bar colour setter, so the colour is only stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The colour comes without '#'; for example "FF5E3A" becomes "#FF5E3A".
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + color));
        }
        hideDialogs();
    }

    /**
     * Both layers are static fields checked for null, so a call before either is set skips that
     * layer.
     */
    private static void hideDialogs() {
        if (LauncherConstants.settingsDialogLayout != null) {
            LauncherConstants.settingsDialogLayout.setVisibility(View.GONE);
        }
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
