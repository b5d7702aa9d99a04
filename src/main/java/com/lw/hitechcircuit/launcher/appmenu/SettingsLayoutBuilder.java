/*
 * Builds the launcher's settings panel as one view tree and wires each row to its click listener.
 * createSettingsLayout sizes everything from a unit of screenWidth / 40 and from fractions of the
 * panel height, then stacks a title, a one-pixel divider and a scroll view inside a
 * circuit-pattern background. The scroll view holds one vertical holder filled with option rows
 * separated by one-pixel lines. The make-default row from createDefaultLauncherPrompt is put
 * first, and only when another package answers the HOME intent. The theme color swatch, the
 * animation status text and the language name are read once, at build time.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Builder class for SettingsLayout
 * The Settings panel includes various options like,
 * 1. Make default launcher
 * 2. Set themeColor
 * 3. Set background
 * 4. Enable or disable animation
 * 5. Update Language
 * 6. Show more apps
 * 7. Share app link
 * 8. Rate this app link
 * 9. Submit feedback link
 * 10. Show privacy policy
 */
public class SettingsLayoutBuilder {

    /**
     * method to build settings panel
     *
     * @param context      launcher context
     * @param screenWidth  width of the screen
     * @param sharedPref   shared preference object reference
     * @param circuitColor color of circuit pattern
     * @return created settings panel
     */
    public static RelativeLayout createSettingsLayout(Context context, int screenWidth, SharedPreferences sharedPref, String circuitColor) {
        // Width leaves five units as margin: for a 1080 px screen the unit is 27, so 1080 - 135 =
        // 945.
        int settingsPanelLayoutWidth = screenWidth - ((screenWidth / 40) * 5);
        // Height is screen width plus a quarter plus half a unit, read from Launcher.screenWidth
        // for the first two terms; with both at 1080 it is 1080 + 270 + 13 = 1363.
        int settingsPanelLayoutHeight = Launcher.screenWidth + (Launcher.screenWidth / 4) + ((screenWidth / 40) / 2);
        RelativeLayout settingsLayout = new RelativeLayout(context);
        // The outer wrapper wraps its content and centers the fixed-size panel, so the panel's
        // size sets the size of what is returned.
        settingsLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        settingsLayout.setGravity(Gravity.CENTER);

        //create settings background view parent
        RelativeLayout settingsBGView = new CircuitPatternView(context, circuitColor);
        // The patterned view gets the computed fixed size and is the parent of the title, the
        // divider and the scroll view.
        RelativeLayout.LayoutParams settingsBG_params = new RelativeLayout.LayoutParams(settingsPanelLayoutWidth, settingsPanelLayoutHeight);
        settingsBGView.setLayoutParams(settingsBG_params);
        // A transparent background leaves only what CircuitPatternView draws itself.
        settingsBGView.setBackgroundColor(Color.TRANSPARENT);
        settingsBGView.setGravity(Gravity.CENTER_HORIZONTAL);
        settingsLayout.addView(settingsBGView);


        //add settings text label to settingsBGView
        TextView settingsTextLabel = new TextView(context);
        // Label width is three quarters of the screen minus three units (810 - 81 = 729 at 1080);
        // its height is a tenth of the panel (136 for 1363).
        RelativeLayout.LayoutParams settingsTextLabel_params = new RelativeLayout.LayoutParams((screenWidth * 3 / 4) - ((screenWidth / 40) * 3), (settingsPanelLayoutHeight / 10));
        settingsTextLabel.setLayoutParams(settingsTextLabel_params);
        settingsTextLabel_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Moving down one tenth of the panel height, with the label itself a tenth tall, puts its
        // bottom edge at two tenths, where the divider is placed.
        settingsTextLabel.setY(settingsPanelLayoutHeight / 10);
        settingsTextLabel.setGravity(Gravity.CENTER);
        settingsTextLabel.setText(context.getResources().getString(R.string.settings));
        settingsTextLabel.setTextColor(Color.WHITE);
        settingsTextLabel.setEllipsize(TextUtils.TruncateAt.END);
        settingsTextLabel.setMaxLines(1);
        // A fourteenth of the screen width is the largest text size in the panel; the rows use a
        // twentieth and the subtitles a thirtieth.
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 14, settingsTextLabel, true);
        settingsBGView.addView(settingsTextLabel);

        //create divider for separating title from content
        LinearLayout settingsLabelContentDivider = new LinearLayout(context);
        // One pixel tall and as wide as the patterned parent; setX of one and a half units (81 / 2
        // = 40 at 1080) shifts it from the left edge.
        LinearLayout.LayoutParams settingsLabelContentDivider_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        settingsLabelContentDivider.setLayoutParams(settingsLabelContentDivider_params);
        settingsLabelContentDivider.setX((screenWidth / 40) * 3 / 2);
        // Two tenths of the panel height (272 for 1363), directly under the title label.
        settingsLabelContentDivider.setY(((settingsPanelLayoutHeight / 10) + (settingsPanelLayoutHeight / 10)));
        settingsLabelContentDivider.setBackgroundColor(Color.parseColor("#26FFFFFF"));
        settingsLabelContentDivider.setGravity(Gravity.CENTER);
        settingsBGView.addView(settingsLabelContentDivider);

        //create scroll view to hold settings content
        ScrollView settingsContentParent = new ScrollView(context);
        // The scroll area is the panel width minus seven units by three quarters of the panel
        // height minus three units; at 1080 that is 945 - 189 = 756 by 1022 - 81 = 941.
        LinearLayout.LayoutParams settingsContentParent_params = new LinearLayout.LayoutParams(
                settingsPanelLayoutWidth - (7 * (screenWidth / 40)),
                (settingsPanelLayoutHeight * 3 / 4) - ((screenWidth / 40) * 3));
        settingsContentParent.setLayoutParams(settingsContentParent_params);
        // Three units from the left, which together with the seven removed from the width centres
        // it roughly within the panel's remaining margin.
        settingsContentParent.setX((screenWidth / 40) * 3);
        // Starting one pixel below the divider's Y keeps the scroll content from covering that
        // one-pixel line.
        settingsContentParent.setY(((settingsPanelLayoutHeight / 10) + (settingsPanelLayoutHeight / 10)) + 1);
        settingsContentParent.setVerticalScrollBarEnabled(true);


        // setScrollBarSize exists only from API 16; the bar is a third of a unit thick (27 / 3 = 9
        // px at 1080).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settingsContentParent.setScrollBarSize(((screenWidth / 40) / 3));
        }

        // Reflection reads View's private mScrollCache, then its scrollBar object, and calls its
        // setVerticalThumbDrawable so R.drawable.scrol_bar becomes the thumb; these are non-public
        // framework members, so any lookup, access or call failure is caught, printed and leaves
        // the default thumb in place.
        try {
            //use reflection to customize scrollbar
            Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
            scrollCacheField.setAccessible(true);

            Object scrollabilityCache = scrollCacheField.get(settingsContentParent);

            Field scrollBarField = scrollabilityCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(scrollabilityCache);

            Method setThumbDrawableMethod = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            setThumbDrawableMethod.setAccessible(true);
            Drawable thumbDrawable = context.getResources().getDrawable(R.drawable.scrol_bar);

            setThumbDrawableMethod.invoke(scrollBar, thumbDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        settingsBGView.addView(settingsContentParent);

        //create content holder for holding various settings options(scrollview can hold only one child)
        LinearLayout settingsContentHolder = new LinearLayout(context);
        settingsContentHolder.setLayoutParams(new LinearLayout.LayoutParams(settingsContentParent_params.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        settingsContentHolder.setGravity(Gravity.CENTER_HORIZONTAL);
        settingsContentHolder.setOrientation(LinearLayout.VERTICAL);
        settingsContentParent.addView(settingsContentHolder);


        // Resolving the HOME intent with MATCH_DEFAULT_ONLY gives the activity that currently
        // answers the Home button; its package is compared below.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;

        //check whether our launcher is default home or not if not than show make default button
        if (!context.getApplicationContext().getPackageName().equals(currentHomePackage)) {
            LinearLayout defaultLauncherButton = createDefaultLauncherPrompt(context, screenWidth, screenWidth / 40);
            settingsContentHolder.addView(defaultLauncherButton);
            LinearLayout settingsContentSep = new LinearLayout(context);
            // This separator is the panel width minus five units (945 - 135 = 810 at 1080), a
            // different width from the shared separator params used for every later line.
            LinearLayout.LayoutParams settingsContentSep_params = new LinearLayout.LayoutParams(settingsPanelLayoutWidth - (5 * (screenWidth / 40)), 1);
            settingsContentSep.setLayoutParams(settingsContentSep_params);
            settingsContentSep.setBackgroundColor(Color.parseColor("#26FFFFFF"));
            settingsContentSep.setGravity(Gravity.CENTER);
            settingsContentHolder.addView(settingsContentSep);
        }

        //layout for theme color
        LinearLayout themeColorOption = new LinearLayout(context);
        // Standard rows are a seventh of the screen width tall (154 at 1080) with one unit of
        // margin left and right.
        LinearLayout.LayoutParams themeColorOption_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        themeColorOption_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        themeColorOption.setLayoutParams(themeColorOption_params);
        themeColorOption.setOrientation(LinearLayout.HORIZONTAL);
        settingsContentHolder.addView(themeColorOption);
        // The listener is set on the whole row, so tapping the title or the swatch both trigger
        // it.
        themeColorOption.setOnClickListener(new ThemeColorListener(context, sharedPref, circuitColor));

        //create title view and view for color holder
        TextView themeColorTitle = new TextView(context);
        // The title leaves room for the swatch: panel width minus ten units minus a tenth of the
        // screen (945 - 270 - 108 = 567 at 1080).
        themeColorTitle.setLayoutParams(new LinearLayout.LayoutParams(settingsPanelLayoutWidth - ((screenWidth / 40) * 10) - (screenWidth / 10), LinearLayout.LayoutParams.MATCH_PARENT));
        themeColorTitle.setText(context.getResources().getString(R.string.themeColor));
        themeColorTitle.setTextColor(Color.WHITE);
        themeColorTitle.setGravity(Gravity.CENTER_VERTICAL);
        themeColorTitle.setEllipsize(TextUtils.TruncateAt.END);
        themeColorTitle.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, themeColorTitle, true);
        themeColorOption.addView(themeColorTitle);

        //create relative layout to show themeColor
        RelativeLayout themeColor = new RelativeLayout(context);
        // The swatch is a tenth by a twentieth of the screen (108 by 54 at 1080), placed right
        // after the title in the horizontal row.
        themeColor.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 20));
        themeColor.setX((screenWidth / 40) / 2);
        // Half the row height minus one unit: at 1080 that is 77 - 27 = 50, which equals (154 -
        // 54) / 2 and so centers the 54 px swatch vertically in the 154 px row.
        themeColor.setY(Launcher.screenWidth / 7 / 2 - Launcher.screenWidth / 40);
        themeColor.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // circuitColor is given without the leading #; Color.parseColor throws
        // IllegalArgumentException when the result is not a valid color string.
        themeColor.setBackgroundColor(Color.parseColor("#" + circuitColor));
        themeColorOption.addView(themeColor);

        //apply rounded corner and stroke
        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setShape(GradientDrawable.RECTANGLE);
        strokeDrawable.setColor(Color.parseColor("#" + circuitColor));
        strokeDrawable.setStroke(1, Color.parseColor("#26FFFFFF"));
        strokeDrawable.setCornerRadius(25);

        // setBackground exists from API 16; older versions use setBackgroundDrawable for the same
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            themeColor.setBackground(strokeDrawable);
        } else {
            themeColor.setBackgroundDrawable(strokeDrawable);

        }

        //divider for theme color
        LinearLayout settingsContentSepThemeColor = new LinearLayout(context);
        // This params object is reused by every later separator, and each view keeps the same
        // instance, so resizing it resizes all of those lines; width is Launcher.screenWidth minus
        // six units (1080 - 162 = 918).
        LinearLayout.LayoutParams settingsContentSepThemeColor_params = new LinearLayout.LayoutParams(Launcher.screenWidth - ((screenWidth / 40) * 6), 1);
        settingsContentSepThemeColor.setLayoutParams(settingsContentSepThemeColor_params);
        // The one and a half unit shift (40 at 1080) is applied through setX, after layout, rather
        // than as a margin.
        settingsContentSepThemeColor.setX((screenWidth / 40) * 3 / 2);
        settingsContentSepThemeColor.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSepThemeColor.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSepThemeColor);

        //layout for background option
        LinearLayout backgroundOption = new LinearLayout(context);
        LinearLayout.LayoutParams backgroundOption_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        backgroundOption_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        backgroundOption.setLayoutParams(backgroundOption_params);
        backgroundOption.setGravity(Gravity.CENTER_VERTICAL);
        backgroundOption.setOrientation(LinearLayout.HORIZONTAL);
        settingsContentHolder.addView(backgroundOption);
        // The whole background row, including the title holder inside it, responds to clicks.
        backgroundOption.setOnClickListener(new BackgroundListener(context));

        LinearLayout backgroundOptionTitleHolder = new LinearLayout(context);
        // The title holder is the scroll width less a tenth of the screen (756 - 108 = 648 at
        // 1080) and as tall as the row.
        backgroundOptionTitleHolder.setLayoutParams(new LinearLayout.LayoutParams(settingsContentParent_params.width - (Launcher.screenWidth / 10), Launcher.screenWidth / 7));
        backgroundOptionTitleHolder.setGravity(Gravity.CENTER_VERTICAL);
        backgroundOptionTitleHolder.setOrientation(LinearLayout.VERTICAL);
        backgroundOption.addView(backgroundOptionTitleHolder);

        TextView backgroundOptionTitle = new TextView(context);
        LinearLayout.LayoutParams backgroundOptionTitle_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        backgroundOptionTitle.setLayoutParams(backgroundOptionTitle_params);
        backgroundOptionTitle.setText(context.getResources().getString(R.string.background));
        backgroundOptionTitle.setTextColor(Color.WHITE);
        backgroundOptionTitle.setGravity(Gravity.CENTER_VERTICAL);
        backgroundOptionTitle.setEllipsize(TextUtils.TruncateAt.END);
        backgroundOptionTitle.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, backgroundOptionTitle, true);
        backgroundOptionTitleHolder.addView(backgroundOptionTitle);

        LinearLayout settingsContentSep6 = new LinearLayout(context);
        settingsContentSep6.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep6.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep6.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep6.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep6);

        // The hidden apps entry is a bare TextView with margins and no holder, so the text view
        // itself is the clickable row.
        TextView hiddenApp = new TextView(context);
        LinearLayout.LayoutParams hiddenApp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        hiddenApp_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        hiddenApp.setLayoutParams(hiddenApp_params);
        hiddenApp.setText(context.getResources().getString(R.string.hiddenApp));
        hiddenApp.setTextColor(Color.WHITE);
        hiddenApp.setGravity(Gravity.CENTER_VERTICAL);
        hiddenApp.setEllipsize(TextUtils.TruncateAt.END);
        hiddenApp.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, hiddenApp, true);

        settingsContentHolder.addView(hiddenApp);
        hiddenApp.setOnClickListener(new HiddenAppListener(context));

        LinearLayout settingsContentSepHiddenApp = new LinearLayout(context);
        settingsContentSepHiddenApp.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSepHiddenApp.setX((screenWidth / 40) * 3 / 2);
        settingsContentSepHiddenApp.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSepHiddenApp.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSepHiddenApp);

        TextView animation = new TextView(context);
        // The animation entry is split into two lines of a fourteenth of the screen (77 each at
        // 1080, one 154 row together): this title, aligned to the bottom, and the status text
        // below.
        LinearLayout.LayoutParams animation_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 14);
        animation_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        animation.setLayoutParams(animation_params);
        animation.setText(context.getResources().getString(R.string.animation));
        animation.setTextColor(Color.WHITE);
        animation.setGravity(Gravity.BOTTOM);
        animation.setEllipsize(TextUtils.TruncateAt.END);
        animation.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, animation, true);
        settingsContentHolder.addView(animation);
        // Both this title and the status line below open the same animation panel through
        // listeners built with the same color.
        animation.setOnClickListener(new AnimationPanelListener(context, circuitColor));

        TextView animationStatusText = new TextView(context);
        LinearLayout.LayoutParams animationStatusText_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 14);
        animationStatusText.setLayoutParams(animationStatusText_params);
        // Margins set after setLayoutParams still apply, because the view holds this same params
        // object and has not been laid out yet.
        animationStatusText_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        // Read once from ANIMATION_STATUS, true when unset; the enable and disable listeners
        // change the preference but not this text, so it reflects the state at build time.
        boolean animationStatus = sharedPref.getBoolean("ANIMATION_STATUS", true);
        if (animationStatus) {
            animationStatusText.setText(context.getResources().getString(R.string.animEnable));
        } else {
            animationStatusText.setText(context.getResources().getString(R.string.animDisable));
        }
        // Uses the same dimmer text color as the language name and the default-launcher message,
        // marking it as a subtitle.
        animationStatusText.setTextColor(Color.parseColor("#66FFFFFF"));
        animationStatusText.setGravity(Gravity.CENTER_VERTICAL);
        animationStatusText.setEllipsize(TextUtils.TruncateAt.END);
        animationStatusText.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 30, animationStatusText, true);
        settingsContentHolder.addView(animationStatusText);
        animationStatusText.setOnClickListener(new AnimationStatusListener(context, circuitColor));

        LinearLayout settingsContentSep7 = new LinearLayout(context);
        settingsContentSep7.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep7.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep7.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep7.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep7);

        // The language row is a vertical holder whose row height (154 at 1080) is split three
        // fifths for the title and two fifths for the current language.
        LinearLayout langHolder = new LinearLayout(context);
        LinearLayout.LayoutParams langHolder_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        langHolder_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        langHolder.setLayoutParams(langHolder_params);
        langHolder.setGravity(Gravity.CENTER_VERTICAL);
        langHolder.setOrientation(LinearLayout.VERTICAL);
        settingsContentHolder.addView(langHolder);
        // The click on the holder opens LanguageActivity, so either text line starts it.
        langHolder.setOnClickListener(new LanguageClickListener(context));

        TextView language = new TextView(context);
        // Integer division from the left: 154 * 3 / 5 = 92, and below 154 * 2 / 5 = 61, so the two
        // lines total 153, one pixel short of the row.
        LinearLayout.LayoutParams language_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7 * 3 / 5);
        language.setLayoutParams(language_params);
        language.setText(context.getResources().getString(R.string.language));
        language.setTextColor(Color.WHITE);
        language.setGravity(Gravity.BOTTOM);
        language.setEllipsize(TextUtils.TruncateAt.END);
        language.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, language, true);
        langHolder.addView(language);

        TextView langName = new TextView(context);
        LinearLayout.LayoutParams langName_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7 * 2 / 5);
        langName.setLayoutParams(langName_params);
        // Shows the saved LANGUAGE_NAME, or English when the preference has no value.
        langName.setText(sharedPref.getString("LANGUAGE_NAME", "English"));
        langName.setTextColor(Color.parseColor("#66FFFFFF"));
        langName.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 30, langName, true);
        langHolder.addView(langName);

        LinearLayout settingsContentSep8 = new LinearLayout(context);
        // Separators from here on reuse the shared params created for the theme color divider.
        settingsContentSep8.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep8.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep8.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep8.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep8);

        TextView moreApp = new TextView(context);
        LinearLayout.LayoutParams moreApp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        moreApp_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        moreApp.setLayoutParams(moreApp_params);
        moreApp.setText(context.getResources().getString(R.string.moreApp));
        moreApp.setTextColor(Color.WHITE);
        moreApp.setGravity(Gravity.CENTER_VERTICAL);
        moreApp.setEllipsize(TextUtils.TruncateAt.END);
        moreApp.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, moreApp, true);
        settingsContentHolder.addView(moreApp);
        moreApp.setOnClickListener(new MoreAppsListener(context));

        LinearLayout settingsContentSep9 = new LinearLayout(context);
        settingsContentSep9.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep9.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep9.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep9.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep9);

        TextView share = new TextView(context);
        LinearLayout.LayoutParams share_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        share_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        share.setLayoutParams(share_params);
        share.setText(context.getResources().getString(R.string.share));
        share.setTextColor(Color.WHITE);
        share.setGravity(Gravity.CENTER_VERTICAL);
        share.setEllipsize(TextUtils.TruncateAt.END);
        share.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, share, true);
        settingsContentHolder.addView(share);
        // Sharing starts a chooser with a text intent and hides the launcher dialog layout.
        share.setOnClickListener(new ShareClickListener(context));

        LinearLayout settingsContentSep10 = new LinearLayout(context);
        settingsContentSep10.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep10.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep10.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep10.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep10);

        TextView rateUs = new TextView(context);
        LinearLayout.LayoutParams rateUs_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        rateUs_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        rateUs.setLayoutParams(rateUs_params);
        rateUs.setText(context.getResources().getString(R.string.rateUs));
        rateUs.setTextColor(Color.WHITE);
        rateUs.setGravity(Gravity.CENTER_VERTICAL);
        rateUs.setEllipsize(TextUtils.TruncateAt.END);
        rateUs.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, rateUs, true);
        settingsContentHolder.addView(rateUs);
        // Rate, feedback and privacy rows follow the same pattern: a margined text view that is
        // itself the click target.
        rateUs.setOnClickListener(new RateUsListener(context));

        LinearLayout settingsContentSep12 = new LinearLayout(context);
        settingsContentSep12.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep12.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep12.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep12.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep12);

        TextView feedback = new TextView(context);
        LinearLayout.LayoutParams feedback_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        feedback_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        feedback.setLayoutParams(feedback_params);
        feedback.setText(context.getResources().getString(R.string.feedback));
        feedback.setTextColor(Color.WHITE);
        feedback.setGravity(Gravity.CENTER_VERTICAL);
        feedback.setEllipsize(TextUtils.TruncateAt.END);
        feedback.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, feedback, true);
        settingsContentHolder.addView(feedback);
        feedback.setOnClickListener(new FeedbackListener(context));

        LinearLayout settingsContentSep11 = new LinearLayout(context);
        settingsContentSep11.setLayoutParams(settingsContentSepThemeColor_params);
        settingsContentSep11.setX((screenWidth / 40) * 3 / 2);
        settingsContentSep11.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        settingsContentSep11.setGravity(Gravity.CENTER);
        settingsContentHolder.addView(settingsContentSep11);

        TextView privacyPolicy = new TextView(context);
        LinearLayout.LayoutParams privacyPolicy_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Launcher.screenWidth / 7);
        privacyPolicy_params.setMargins(screenWidth / 40, 0, screenWidth / 40, 0);
        privacyPolicy.setLayoutParams(privacyPolicy_params);
        privacyPolicy.setText(context.getResources().getString(R.string.privacy_policy));
        privacyPolicy.setTextColor(Color.WHITE);
        privacyPolicy.setGravity(Gravity.CENTER_VERTICAL);
        privacyPolicy.setEllipsize(TextUtils.TruncateAt.END);
        privacyPolicy.setMaxLines(1);
        TextStyler.applyTextStyle(context, Launcher.screenWidth / 20, privacyPolicy, true);
        settingsContentHolder.addView(privacyPolicy);
        privacyPolicy.setOnClickListener(new PrivacyPolicyListener(context));

        // Returns the wrapper rather than the patterned panel; attaching it to a dialog is left to
        // the caller.
        return settingsLayout;
    }

    /**
     * method to build default launcher prompt layout
     */

    private static LinearLayout createDefaultLauncherPrompt(Context context, int screenWidth, int padding) {
        // Builds the make-default row: a vertical holder the same height as the other rows, with a
        // red title over a dimmer one-line message.
        LinearLayout defaultLauncherHolder = new LinearLayout(context);
        LinearLayout.LayoutParams defaultLauncherHolder_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 7));
        defaultLauncherHolder_params.setMargins(padding, 0, padding, 0);
        defaultLauncherHolder.setLayoutParams(defaultLauncherHolder_params);
        defaultLauncherHolder.setGravity(Gravity.CENTER_VERTICAL);
        defaultLauncherHolder.setOrientation(LinearLayout.VERTICAL);
        // The listener sits on the holder, so clicking either text line triggers
        // MakeDefaultListener.
        defaultLauncherHolder.setOnClickListener(new MakeDefaultListener(context));

        TextView makeDefaultLauncherLabel = new TextView(context);
        // Same three fifths to two fifths split as the language row: 92 and 61 px at 1080.
        LinearLayout.LayoutParams makeDefaultLauncherLabel_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 7 * 3 / 5));
        makeDefaultLauncherLabel.setLayoutParams(makeDefaultLauncherLabel_params);
        makeDefaultLauncherLabel.setText(context.getResources().getString(R.string.make_default_launcher));
        // Red, unlike every other title, to set this row apart at the top of the list.
        makeDefaultLauncherLabel.setTextColor(Color.RED);
        makeDefaultLauncherLabel.setGravity(Gravity.BOTTOM);
        makeDefaultLauncherLabel.setEllipsize(TextUtils.TruncateAt.END);
        makeDefaultLauncherLabel.setMaxLines(1);
        // Sizes here come from the screenWidth parameter, not Launcher.screenWidth, and padding is
        // the one unit passed in by the caller.
        TextStyler.applyTextStyle(context, screenWidth / 20, makeDefaultLauncherLabel, true);
        defaultLauncherHolder.addView(makeDefaultLauncherLabel);

        TextView makeDefaultLauncherMsg = new TextView(context);
        LinearLayout.LayoutParams makeDefaultLauncherMsg_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 7 * 2 / 5));
        makeDefaultLauncherMsg.setLayoutParams(makeDefaultLauncherMsg_params);
        makeDefaultLauncherMsg.setText(context.getResources().getString(R.string.make_default_msg1));
        makeDefaultLauncherMsg.setEllipsize(TextUtils.TruncateAt.END);
        // The message is cut to one ellipsized line so it fits the 61 px lower line.
        makeDefaultLauncherMsg.setMaxLines(1);
        makeDefaultLauncherMsg.setTextColor(Color.parseColor("#66FFFFFF"));
        makeDefaultLauncherMsg.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(context, screenWidth / 30, makeDefaultLauncherMsg, true);
        defaultLauncherHolder.addView(makeDefaultLauncherMsg);

        // The caller adds a separator after this row itself; the method returns only the holder.
        return defaultLauncherHolder;

    }
}
