/*
 * Builds a launcher dashboard page entirely in code. onCreateView reads the theme colour and
 * screen size and derives a layout unit of one-sixtieth of the screen width. It then stacks a
 * battery gauge, a weather dial, a clock and status panel, an app strip and two rotating ring
 * widgets into one root layout. The text views are kept in public static fields, so static helpers
 * such as refreshTemperatures and animateIn can update them, but only after onCreateView has
 * created them. Weather values come from shared preferences, which onResume re-reads when a change
 * flag is set. The ring rotations and the centre pulse are stored on Launcher and started or
 * cancelled according to an animation preference.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.AppIconClickListener;
import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.data.AppInfo;
import com.lw.hitechcircuit.launcher.customviews.AppsIconView;
import com.lw.hitechcircuit.launcher.customviews.CircuitBorderView;
import com.lw.hitechcircuit.launcher.customviews.CircuitIconView;
import com.lw.hitechcircuit.launcher.customviews.SemicircleIconView;
import com.lw.hitechcircuit.launcher.customviews.SwitchView;
import com.lw.hitechcircuit.launcher.customviews.indicator.DashedArcView;
import com.lw.hitechcircuit.launcher.customviews.indicator.DashedRingView;
import com.lw.hitechcircuit.launcher.customviews.indicator.SingleArcView;
import com.lw.hitechcircuit.launcher.customviews.indicator.TriangleRingView;

/**
 * Fragment whose views are rebuilt from scratch each time onCreateView runs; each build reassigns
 * the static fields below, so they refer to the most recently built page.
 */
public class DashboardFragment extends Fragment {

    /**
     * Context of the container view, captured in onCreateView; createIconButton and
     * createAppShortcut load icons through it rather than through their own context argument.
     */
    static  Context appContext;

    /**
     * Preferences opened in onCreateView; refreshTemperatures and onResume read them, so neither
     * can work before the first onCreateView.
     */
    static SharedPreferences prefs;
    /**
     * Screen width in pixels. contentHeight is the display height less the status bar, and
     * unitSize is screenWidth/60, the spacing unit behind most offsets and paddings here (1080 px
     * wide gives 18).
     */
    static int screenWidth;
    static int contentHeight;
    static int unitSize;
    /**
     * Theme colour as six hex digits without '#', default 00FF00; callers prepend '#' or '#99'
     * before Color.parseColor, which throws on a string it cannot parse.
     */
    static String themeColor;

    /**
     * Page number from the 'val' argument that newInstance sets, or 1 when the fragment has no
     * arguments.
     */
    int pageIndex;

    /**
     * rootLayout is the view handed back to the framework; contentLayout, a child sized
     * screenWidth by contentHeight, holds the battery, weather and ring views.
     */
    public static RelativeLayout rootLayout, contentLayout;

    /**
     * Assigned and returned by createBatteryPanel, so it names the panel most recently built.
     */
    public static SemicircleIconView batteryPanel;

    /**
     * Text views shared with the static updaters: refreshTemperatures writes the weather ones and
     * animateIn moves the status ones; each is created inside one of the panel builders.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView  dateText, timeText, weekText, uptimeText, batteryPercentText,
            chargingText, wifiText, bluetoothText, airplaneText,
            minValueText,maxValueText, avgValueText, currentTempText,
            conditionText, locationText;

    /**
     * Containers for the min, max and average label/value pairs; animateIn slides all three, so
     * they must exist before it runs.
     */
    public static RelativeLayout minRow,maxRow,avgRow;

    Bundle savedState;


    /**
     * Builds an alpha pulse on the view and stores it in Launcher.animatorSet without starting it;
     * onCreateView starts or cancels it afterwards. Because play(dim).after(bri) is used, the
     * brightening step (0.3 to 1) runs first and the dimming step (1 to 0.3) follows, 2 s each, so
     * one run lasts 4 s.
     */
    public static void pulseAlpha(View view) {
        ObjectAnimator animatorDimAlpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0.3f);
        animatorDimAlpha.setDuration(2000);
        ObjectAnimator animatorBriAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1);
        animatorBriAlpha.setDuration(2000);
        Launcher.animatorSet= new AnimatorSet()  ;
        Launcher.animatorSet.play(animatorDimAlpha).after(animatorBriAlpha);
        // The listener is attached to the whole set, so it is notified when both steps have
        // finished.
        Launcher.animatorSet.addListener(new AnimationEndListener());
    }

    public static DashboardFragment newInstance(int val) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        // Key 'val' must match the one onCreate reads back into pageIndex.
        args.putInt("val", val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies city, condition and temperatures from preferences into the weather views, falling
     * back to the LauncherConstants defaults for missing keys. It writes through the static text
     * views, so createWeatherPanel must have run first.
     */
    public static void refreshTemperatures() {

        String unit = prefs.getString(LauncherConstants.unitKey, LauncherConstants.defaultUnit);

        String cityName = prefs.getString(LauncherConstants.cityKey,LauncherConstants.defaultCity);

        String condition = prefs.getString(LauncherConstants.conditionKey, LauncherConstants.defaultCondition);

        int currentTemp = prefs.getInt(LauncherConstants.currentTempKey, LauncherConstants.defaultCurrentTemp);
        int minTemp = prefs.getInt(LauncherConstants.minTempKey, LauncherConstants.defaultMinTemp);
        int maxTemp = prefs.getInt(LauncherConstants.maxTempKey, LauncherConstants.defaultMaxTemp);

        locationText.setText(cityName);
        conditionText.setText(condition);
        // The comparison ignores case, so 'c' also takes this branch; stored integers are shown
        // unchanged with the unit appended.
        if("C".equalsIgnoreCase(unit))
        {
            currentTempText.setText(currentTemp+"°"+unit);

            String mn =minTemp+"°"+unit;
            String mx = maxTemp+"°"+unit;
            // Integer division truncates toward zero: 15 and 22 give 18, and -3 and 0 give -1.
            String avg = (minTemp+maxTemp)/2+"°"+unit;

            minValueText.setText(mn);
            maxValueText.setText(mx);
            avgValueText.setText(avg);
        }else {

            // Any unit other than C sends each stored value through TextStyler.convertTemperature
            // before the unit text is appended.
            currentTempText.setText(TextStyler.convertTemperature(currentTemp)+"°"+unit);

            String mn = TextStyler.convertTemperature(minTemp)+"°"+unit;
            String mx = TextStyler.convertTemperature(maxTemp)+"°"+unit;
            // The average is taken on the stored values and then converted, so its truncation
            // happens before conversion.
            String avg = TextStyler.convertTemperature((minTemp+maxTemp)/2)+"°"+unit;

            minValueText.setText(mn);
            maxValueText.setText(mx);
            avgValueText.setText(avg);



        }

    }


    /**
     * Builds a transparent overlay the full content size holding the weather button, current
     * temperature, condition, location and three min/max/avg rows. Each value view is assigned to
     * its static field and starts without text; refreshTemperatures fills them in later.
     */
    private RelativeLayout createWeatherPanel(Context ctxt, int panelWidth, int panelHeight,String weatherColor) {

        RelativeLayout panel = new RelativeLayout(ctxt);
        panel.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelHeight));
        panel.setBackgroundColor(Color.TRANSPARENT);



        // One unit of padding shrinks the icon inside its square button.
        int btnPadding=unitSize;

        /************ Weather *************/

        ImageView btnWeather = new ImageView(ctxt);
        btnWeather.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/7, panelWidth/7));
        btnWeather.setImageResource(R.drawable.weather_icon_white);
        // Tints the white icon with the theme colour, so weatherColor must be six hex digits.
        btnWeather.setColorFilter(Color.parseColor("#" + weatherColor));
        // Right-aligned: x plus the width panelWidth/7 ends exactly at panelWidth.
        btnWeather.setX(panelWidth - panelWidth/7);
        // Equals y1 (defined below) minus panelWidth/12, which for 1080 px wide puts the button's
        // top 90 px above the dial's centre line.
        btnWeather.setY((5*panelHeight/8) - panelWidth/12  + unitSize*4);
        btnWeather.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        panel.addView(btnWeather);
        btnWeather.setOnClickListener(new WeatherOpenListener(this));

        /************ Current temperature *************/

        currentTempText = new TextView(appContext);
        currentTempText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/5,panelHeight/12));
        currentTempText.setPadding(0,unitSize/2,0,0);
        currentTempText.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        // Current temperature sits near the lower left, 3/4 down plus a unit and a quarter,
        // ellipsized to one line within panelWidth/5.
        currentTempText.setX(panelWidth/10-unitSize/2);
        currentTempText.setY(3*panelHeight/4+unitSize + unitSize/4);
        currentTempText.setTextColor(Color.WHITE);
        currentTempText.setEllipsize(TextUtils.TruncateAt.END);
        currentTempText.setMaxLines(1);
        currentTempText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(appContext, panelWidth/16, currentTempText, true);
        panel.addView(currentTempText);
        currentTempText.setOnClickListener(new TempWeatherOpenListener(this));


        /************ Current Condition *************/

        conditionText = new TextView(appContext);
        conditionText.setLayoutParams(new RelativeLayout.LayoutParams(3*panelWidth/8 + unitSize*4,panelHeight/29));
        conditionText.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        // Condition and location share this x and stack vertically; each box is panelHeight/29
        // tall.
        conditionText.setX(3*panelWidth/8 - unitSize*5/2);
        conditionText.setY(3*panelHeight/4 + unitSize*5/2);
        conditionText.setTextColor(Color.WHITE);
        conditionText.setEllipsize(TextUtils.TruncateAt.END);
        conditionText.setMaxLines(1);
        conditionText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(appContext, panelWidth/28, conditionText, true);
        panel.addView(conditionText);
        conditionText.setOnClickListener(new ConditionWeatherOpenListener(this));


        /************ Location Name *************/

        locationText = new TextView(appContext);
        locationText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/2+unitSize,panelHeight/29));
        locationText.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        locationText.setX(3*panelWidth/8 - unitSize*5/2);
        // This top equals 3h/4 + 3u + h/29, which is the condition's top (3h/4 + 5u/2) plus its
        // height plus half a unit, leaving a half-unit gap between the two lines.
        locationText.setY(3*panelHeight/4+ unitSize+panelHeight/29+unitSize*2);
        locationText.setTextColor(Color.WHITE);
        locationText.setEllipsize(TextUtils.TruncateAt.END);
        locationText.setMaxLines(1);
        locationText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(appContext, panelWidth/28, locationText, true);
        panel.addView(locationText);
        locationText.setOnClickListener(new LocationWeatherOpenListener(this));


        // y1 and r1 are the centre height and radius of the dial the rows surround. y1 equals the
        // pivot y of the outer ring's rotation in onCreateView, whose pivot x, panelWidth, is the
        // right edge.
        int y1 = 5*panelHeight/8 + unitSize*4;
        int r1 =panelWidth/6 + unitSize*3;

        // rows are placed on an arc around the weather dial
        int ay = (int) ((r1)*Math.sin(215 * (Math.PI/180)) + y1);

        /************ Min Row *************/

        minRow = new RelativeLayout(ctxt);
        // sin(215°) is about -0.574, so ay lies above y1: with panelWidth 1080 and unitSize 18, r1
        // = 234 and ay is about 134 px above y1.
        minRow.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/6  ,panelHeight/29));
        // All three rows share this x, 5/8 across less three quarters of a unit.
        minRow.setX(5*panelWidth/8-unitSize*3/4);
        // Subtracting the row height makes the row's bottom land on ay plus unitSize/6 (3 px when
        // the unit is 18).
        minRow.setY(ay-panelHeight/29+unitSize/6);
        panel.addView(minRow);

        // Each row is a label panelWidth/12 wide at x 0 plus a value of the same width at x
        // panelWidth/12, together filling the row's panelWidth/6.
        TextView minText = new TextView(ctxt);
        minText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/12,panelHeight/29));
        minText.setGravity(Gravity.CENTER);
        minText.setText(ctxt.getResources().getString(R.string.min));
        minText.setTextColor(Color.WHITE);
        minText.setEllipsize(TextUtils.TruncateAt.END);
        minText.setMaxLines(1);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, minText, true);
        minRow.addView(minText);
        minText.setOnClickListener(new WeatherOpenListener(this));

        minValueText = new TextView(ctxt);
        minValueText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/12,panelHeight/29));
        minValueText.setX(panelWidth/12);
        minValueText.setGravity(Gravity.CENTER);
        minValueText.setTextColor(Color.WHITE);
        minValueText.setEllipsize(TextUtils.TruncateAt.END);
        minValueText.setMaxLines(1);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, minValueText, true);
        minRow.addView(minValueText);
        minValueText.setOnClickListener(new WeatherOpenListener(this));

        /************ Max Row *************/



        maxRow = new RelativeLayout(ctxt);
        maxRow.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/6  ,panelHeight/29));
        maxRow.setX(5*panelWidth/8-unitSize*3/4);
        // The max row's bottom sits at y1 itself, between the min row above and the average row
        // below.
        maxRow.setY(5*panelHeight/8 + unitSize*4-panelHeight/29+unitSize/6);
        panel.addView(maxRow);


        TextView maxText = new TextView(ctxt);
        maxText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/12,panelHeight/29));
        maxText.setGravity(Gravity.CENTER);
        maxText.setText(ctxt.getResources().getString(R.string.max));
        maxText.setTextColor(Color.WHITE);
        maxText.setEllipsize(TextUtils.TruncateAt.END);
        maxText.setMaxLines(1);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, maxText, true);
        maxRow.addView(maxText);
        maxText.setOnClickListener(new WeatherOpenListener(this));


        maxValueText = new TextView(ctxt);
        maxValueText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/12,panelHeight/29));
        maxValueText.setX(panelWidth/12);
        maxValueText.setGravity(Gravity.CENTER);
        maxValueText.setTextColor(Color.WHITE);
        maxValueText.setEllipsize(TextUtils.TruncateAt.END);
        maxValueText.setMaxLines(1);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, maxValueText, true);
        maxRow.addView(maxValueText);
        maxValueText.setOnClickListener(new WeatherOpenListener(this));

        /************ Avg Row *************/

        int r2 =panelWidth/6 + unitSize*3;
        double angle1 = 145*(Math.PI/180);
        // sin(145°) is about +0.574, mirroring 215°, so ay2 is an offset about 134 px below y1 in
        // the same 1080 px example; unlike ay, y1 is added where it is used below.
        int ay2 = (int) ((r2)*Math.sin(angle1));

        avgRow = new RelativeLayout(ctxt);
        avgRow.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/6  ,panelHeight/29));
        avgRow.setX(5*panelWidth/8-unitSize*3/4);
        avgRow.setY(ay2+y1-panelHeight/29+unitSize/6);
        panel.addView(avgRow);


        TextView avgText = new TextView(ctxt);
        avgText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/12,panelHeight/29));
        avgText.setGravity(Gravity.CENTER);
        avgText.setText(ctxt.getResources().getString(R.string.avg));
        avgText.setTextColor(Color.WHITE);
        avgText.setEllipsize(TextUtils.TruncateAt.END);
        avgText.setMaxLines(1);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, avgText, true);
        avgRow.addView(avgText);
        // Unlike the min and max rows, the average row's label and value each get their own
        // listener class.
        avgText.setOnClickListener(new AvgLabelWeatherOpenListener(this));

        avgValueText = new TextView(ctxt);
        avgValueText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/12,panelHeight/29));
        avgValueText.setX(panelWidth/12);
        avgValueText.setGravity(Gravity.CENTER);
        avgValueText.setTextColor(Color.WHITE);
        avgValueText.setEllipsize(TextUtils.TruncateAt.END);
        avgValueText.setMaxLines(1);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, avgValueText, true);
        avgRow.addView(avgValueText);
        avgValueText.setOnClickListener(new AvgValueWeatherOpenListener(this));

        return panel;
    }







    /**
     * Slides the weather rows in from the right by their own width (180 px for 1080 wide) and the
     * status lines in from the left by a quarter of theirs (130 px for a 522 px line), 600 ms
     * each. It reads minRow's and wifiText's layout params, so the weather and clock panels must
     * be built first.
     */
    public static void animateIn() {
        TranslateAnimation rowAnim = new TranslateAnimation(minRow.getLayoutParams().width, 0, 0, 0);
        rowAnim.setDuration(600);
        // fillAfter keeps each view at its end position once the slide completes.
        rowAnim.setFillAfter(true);
        minRow.startAnimation(rowAnim);
        // One animation object drives all three rows, so they move in step.
        maxRow.startAnimation(rowAnim);
        avgRow.startAnimation(rowAnim);

        TranslateAnimation statusAnim = new TranslateAnimation(-wifiText.getLayoutParams().width/4, 0, 0, 0);
        statusAnim.setDuration(600);
        statusAnim.setFillAfter(true);
        wifiText.startAnimation(statusAnim);
        bluetoothText.startAnimation(statusAnim);
        airplaneText.startAnimation(statusAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (prefs.getBoolean(LauncherConstants.weatherChangedKey,false)) {
            // The flag is cleared before refreshing, so one change is applied once and later
            // resumes skip the refresh until the flag is set again.
            prefs.edit().putBoolean(LauncherConstants.weatherChangedKey, false).apply();
            refreshTemperatures();
        }
    }

    /**
     * Rebuilds the whole page: sizes, panels, rings and pulse, then weather text. The order
     * matters: animateIn needs the row and status views, and the animation-status block needs the
     * animator set that pulseAlpha stores.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = container != null ? container.getContext() : null;
        prefs = appContext.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        // The theme key is the literal 'THEME_COLOR' with default 00FF00.
        themeColor = prefs.getString("THEME_COLOR", "00FF00");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer division drops the remainder: 1080 and 1081 px wide both give a unit of 18.
        unitSize = screenWidth/60;
        contentHeight =  getResources().getDisplayMetrics().heightPixels;
        // Subtracting the status bar height keeps the content within the space beneath it.
        contentHeight -= TextStyler.getStatusBarHeight(appContext);


        rootLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);

        contentLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenWidth, contentHeight);
        contentLayout.setLayoutParams(contentParams);
        rootLayout.addView(contentLayout);

        // The panel is 5/8 of the width by 3/8 of the content height plus a unit, for example 675
        // by 738 for 1080 by 1920 with unit 18. This local shadows the static batteryPanel, but
        // createBatteryPanel returns the object it stored there, so both name one view.
        RelativeLayout batteryPanel =createBatteryPanel(appContext,  5*screenWidth/8,3 * contentHeight / 8+unitSize, themeColor);

        // Inserting at index 0 draws the battery panel beneath everything added to contentLayout
        // later.
        contentLayout.addView(batteryPanel,0);

        RelativeLayout clockPanel = createClockPanel(appContext, screenWidth,contentHeight, themeColor);

        // Added to rootLayout after contentLayout, so the clock panel draws above the battery,
        // weather and ring views; the apps panel, added next, draws above all of them.
        rootLayout.addView(clockPanel);

        RelativeLayout  weatherPanel = createWeatherPanel(appContext, screenWidth,contentHeight, themeColor);

        contentLayout.addView(weatherPanel);

        RelativeLayout  appsPanel = createAppsPanel(appContext, screenWidth,contentHeight, themeColor);

        rootLayout.addView(appsPanel);

        // Runs only after the clock and weather panels exist, since it reads minRow and wifiText.
        animateIn();

        /**** set animation on outer ring ****/

        Launcher.secondaryWidget = new DashedArcView(appContext,themeColor);
        RelativeLayout.LayoutParams rotateParams = new RelativeLayout.LayoutParams(screenWidth,contentHeight);
        Launcher.secondaryWidget.setLayoutParams(rotateParams);
        Launcher.secondaryWidget.setBackgroundColor(Color.TRANSPARENT);
        contentLayout.addView(Launcher.secondaryWidget);

        // The outer ring turns around (screenWidth, y1), the right-edge centre of the weather
        // dial, one turn per 7 s, linear and endless.
        Launcher.reverseRotateAnimation = new RotateAnimation(0, 360,
                screenWidth, 5*contentHeight/8 + 4 * unitSize);

        Launcher.reverseRotateAnimation.setInterpolator(new LinearInterpolator());
        Launcher.reverseRotateAnimation.setRepeatCount(Animation.INFINITE);
        Launcher.reverseRotateAnimation.setDuration(7000);


        /**** create dashed and white ring alignment on replace fragment ****/
        RelativeLayout replaceFrame = new DashedRingView(appContext,themeColor);
        // Square frame of side s = screenWidth/2 - 2u (504 px for 1080 wide) whose left edge is
        // also at s, so its right edge stops 4u short of the screen edge.
        replaceFrame.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/2 - 2 * unitSize, screenWidth/2 - 2 *unitSize));
        replaceFrame.setBackgroundColor(Color.TRANSPARENT);
        replaceFrame.setX(screenWidth/2 - 2 * unitSize);
        replaceFrame.setY(contentHeight/5-3*unitSize/2);
        contentLayout.addView(replaceFrame);
        replaceFrame.setOnClickListener(new ReplaceLayoutListener(this));
        /**** set animation on replace fragment for white ring ****/

        Launcher.primaryWidget = new TriangleRingView(appContext, themeColor);
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(screenWidth/2-2 * unitSize,screenWidth/2-2 * unitSize);
        Launcher.primaryWidget.setLayoutParams(arcParams);
        Launcher.primaryWidget.setBackgroundColor(Color.TRANSPARENT);
        // The triangle ring fills the frame, so the frame centre is its rotation centre.
        replaceFrame.addView(Launcher.primaryWidget);

        // Pivot s/2 (252 px in the example) is the ring's centre; one turn takes 30 s.
        Launcher.rotateAnimation = new RotateAnimation(0, 360,
                (screenWidth/2-2 * unitSize)/2, (screenWidth/2-2 * unitSize)/2);
        Launcher.rotateAnimation.setInterpolator(new LinearInterpolator());
        Launcher.rotateAnimation.setRepeatCount(Animation.INFINITE);
        Launcher.rotateAnimation.setDuration(30000);


        RelativeLayout circle  = new RelativeLayout(appContext);
        // Centre disc of side screenWidth/8 - unitSize/2 (126 px for 1080 wide); the centring rule
        // is added to this same params object after setLayoutParams and still applies at layout.
        RelativeLayout.LayoutParams centerParams =new RelativeLayout.LayoutParams(screenWidth/8-unitSize/2,screenWidth/8-unitSize/2);
        circle.setLayoutParams(centerParams);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        replaceFrame.addView(circle);

        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        // An alpha byte is put before the six-digit theme colour in #AARRGGBB form, making the
        // disc translucent.
        d.setColor(Color.parseColor("#99"+themeColor));
        circle.setBackgroundDrawable(d);
        // Must come before the block below, which starts or cancels the animator set this call
        // stores.
        pulseAlpha(circle);


        // Animations run unless ANIMATION_STATUS is stored as false; otherwise the rings stay
        // still and the pulse set is cancelled.
        if(prefs.getBoolean("ANIMATION_STATUS",true)) {
            Launcher.secondaryWidget.startAnimation(Launcher.reverseRotateAnimation);
            Launcher.primaryWidget.startAnimation(Launcher.rotateAnimation);
            Launcher.animatorSet.start();
        }else{
            Launcher.secondaryWidget.clearAnimation();
            Launcher.primaryWidget.clearAnimation();
            Launcher.animatorSet.cancel();
        }

        // Weather text is filled last, once createWeatherPanel has assigned the views it writes.
        refreshTemperatures();
        return rootLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Defaults to page 1 when the fragment was created without arguments rather than through
        // newInstance.
        pageIndex = getArguments() != null ? getArguments().getInt("val") : 1;

    }

    /**
     * Builds the full-size circuit background holding the switch, four app buttons, the clock,
     * date, weekday and uptime texts and three connectivity lines. Everything is added to the
     * background view, and the outer layout wrapping it is what is returned.
     */
    private RelativeLayout createClockPanel(Context ctxt, int panelWidth, int panelHeight,String circuitBgTint) {
        RelativeLayout bgLayout  = new RelativeLayout(ctxt);
        bgLayout.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelHeight));

        /************ background *************/
        RelativeLayout background = new CircuitIconView(ctxt,circuitBgTint);
        background.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelHeight));
        background.setBackgroundColor(Color.TRANSPARENT);
        bgLayout.addView(background);



        /************ setting switch *************/
        RelativeLayout btnSwitch = new SwitchView(appContext, circuitBgTint);
        // The switch is 3w/8 - u wide and w/6 tall, starting w/8 from the left just under 5/8 of
        // the height.
        btnSwitch.setLayoutParams(new RelativeLayout.LayoutParams(3 * panelWidth / 8 - unitSize, panelWidth / 6));
        btnSwitch.setBackgroundColor(Color.TRANSPARENT);
        btnSwitch.setX(panelWidth / 8);
        btnSwitch.setY(5*panelHeight/8  + unitSize*2);
        background.addView(btnSwitch);
        btnSwitch.setOnClickListener(new MapsLaunchListener(this));


        /************ first icon button *************/

        RelativeLayout btnContacts  = createIconButton(ctxt, panelWidth / 6, panelWidth / 6,
                3 * panelWidth / 8 + 2 * unitSize - panelWidth / 17 - unitSize / 4,
                panelHeight / 4 + unitSize - panelWidth / 17 - unitSize / 4, Launcher.installedApps.get(4),unitSize);
        // These buttons take installedApps entries 4 to 7 and the apps panel takes 0 to 3, so the
        // list needs at least eight entries or get throws.
        background.addView(btnContacts);


        /************ second icon button *************/

        RelativeLayout btnEmail = createIconButton(ctxt, panelWidth / 6, panelWidth / 6,
                3 * panelWidth / 8 - panelWidth / 13 - panelWidth / 17 - unitSize / 4,
                panelHeight / 4 + panelWidth / 13 - panelWidth / 17 - unitSize / 4, Launcher.installedApps.get(5),unitSize);
        // The first and fourth buttons share x = 3w/8 + 2u - w/17 - u/4, and the second and third
        // share 3w/8 - w/13 - w/17 - u/4, giving two staggered columns.
        background.addView(btnEmail);

        /************ third icon button *************/

        RelativeLayout btnSettings = createIconButton(ctxt, panelWidth / 6, panelWidth / 6,
                3 * panelWidth / 8 - panelWidth / 13 - panelWidth / 17 - unitSize / 4,
                panelHeight / 4 + panelWidth / 13 + panelWidth / 8 - unitSize / 4 - panelWidth / 17 - unitSize / 4, Launcher.installedApps.get(6),unitSize);
        // The third button's y is the second's plus w/8 - u/4, placing it directly under it in the
        // same column.
        background.addView(btnSettings);

        /************ fourth icon button *************/

        RelativeLayout btnInBox = createIconButton(ctxt, panelWidth / 6, panelWidth / 6,
                3 * panelWidth / 8 + 2 * unitSize - panelWidth / 17 - unitSize / 4,
                panelHeight / 4 + panelWidth / 13 + panelWidth / 8 + panelWidth / 8 * 1 / 2 - unitSize / 2 - panelWidth / 17 - unitSize / 4, Launcher.installedApps.get(7),unitSize);
        background.addView(btnInBox);

        /************ Time *************/

         timeText = new TextView(ctxt);
        // Time sits directly under the weekday: its y is the weekday's y plus panelHeight/24,
        // which is the weekday's height.
        timeText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/4+unitSize, panelHeight/24));
        timeText.setX(3*panelWidth/4-unitSize*5/2);
        timeText.setY(panelHeight/15 - unitSize*3/2+panelHeight/24);
        timeText.setText(TextStyler.getCurrentTime());
        timeText.setTextColor(Color.WHITE);
        timeText.setEllipsize(TextUtils.TruncateAt.END);
        timeText.setMaxLines(1);
        timeText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, panelWidth/22, timeText, true);
        background.addView(timeText);
        timeText.setOnClickListener(new TimeCalendarLaunchListener(this));


        /************ date *************/
        dateText = new TextView(ctxt);
        // No y is set, so the date sits at the top edge; x = w - w/8 puts it in the rightmost
        // eighth, ending at the right edge.
        dateText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/8, panelHeight/21));
        dateText.setX(panelWidth-panelWidth/8);

        dateText.setText(TextStyler.getCurrentDate());
        dateText.setTextColor(Color.WHITE);
        dateText.setEllipsize(TextUtils.TruncateAt.END);
        dateText.setMaxLines(1);
        dateText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(ctxt, panelWidth/20, dateText, true);
        background.addView(dateText);
        dateText.setOnClickListener(new DateCalendarLaunchListener(this));


        /************ Week *************/
        weekText = new TextView(ctxt);
        weekText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/4+2*unitSize, panelHeight/24));
        weekText.setX(3*panelWidth/4-unitSize*7/2);
        weekText.setY(panelHeight/15 - unitSize*3/2);
        weekText.setText(TextStyler.getDayOfWeek());
        weekText.setTextColor(Color.WHITE);
        weekText.setEllipsize(TextUtils.TruncateAt.END);
        weekText.setMaxLines(1);
        weekText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, panelWidth/22, weekText, true);
        background.addView(weekText);
        weekText.setOnClickListener(new WeekCalendarLaunchListener(this));


        uptimeText = new TextView(ctxt);
        uptimeText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/8,panelHeight/29));
        // Uptime shares the rightmost eighth with the date, lower down at h/8 + u/4.
        uptimeText.setX(7*panelWidth/8);
        uptimeText.setY(panelHeight/8+unitSize/4);
        uptimeText.setText(TextStyler.getUptime());
        uptimeText.setTextColor(Color.WHITE);
        uptimeText.setEllipsize(TextUtils.TruncateAt.END);
        uptimeText.setMaxLines(1);
        uptimeText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(ctxt, panelWidth/26, uptimeText, true);
        background.addView(uptimeText);
        uptimeText.setOnClickListener(new UptimeCalendarLaunchListener(this));

        /************ Wifi *************/

        wifiText = new TextView(ctxt);
        wifiText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/2-unitSize,panelHeight/29));
        wifiText.setPadding(unitSize/2,0,0,0);
        wifiText.setX(9*unitSize/2);
        // The three status lines share x = 4.5u, and each is h/29 + u/2 below the previous one
        // (one extra pixel between wifi and bluetooth), leaving about half a unit between boxes
        // h/29 tall.
        wifiText.setY(panelHeight/2-unitSize*3/2);
        // Each line is a resource label, a space and a status string from TextStyler, read when
        // the panel is built.
        wifiText.setText(ctxt.getResources().getString(R.string.Wifi)+" "+TextStyler.getWifiStatus(ctxt));
        wifiText.setTextColor(Color.WHITE);
        wifiText.setEllipsize(TextUtils.TruncateAt.END);
        wifiText.setMaxLines(1);
        wifiText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, wifiText, true);
        background.addView(wifiText);
        // The connectivity listeners receive the context as well as the fragment.
        wifiText.setOnClickListener(new WifiSettingsListener(this,ctxt));

        /************ Bluetooth *************/

        bluetoothText = new TextView(ctxt);
        bluetoothText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/2-unitSize,panelHeight/29));
        bluetoothText.setPadding(unitSize/2,0,0,0);
        bluetoothText.setX(9*unitSize/2);
        bluetoothText.setY(panelHeight/2-unitSize + panelHeight/29+1);
        bluetoothText.setText(ctxt.getResources().getString(R.string.Bluetooth)+" "+TextStyler.getBluetoothStatus(ctxt));
        bluetoothText.setTextColor(Color.WHITE);
        bluetoothText.setEllipsize(TextUtils.TruncateAt.END);
        bluetoothText.setMaxLines(1);
        bluetoothText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, bluetoothText, true);
        background.addView(bluetoothText);
        bluetoothText.setOnClickListener(new BluetoothSettingsListener(this,ctxt));

        /************ Aeroplane mode *************/

        airplaneText = new TextView(ctxt);
        airplaneText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth/2-unitSize,panelHeight/29));
        airplaneText.setPadding(unitSize/2,0,0,0);
        airplaneText.setX(9*unitSize/2);
        airplaneText.setY(panelHeight/2-unitSize/2 + panelHeight/29*2+1);
        airplaneText.setText(ctxt.getResources().getString(R.string.Aeroplane_Mode)+" "+TextStyler.getAirplaneModeStatus(ctxt));
        airplaneText.setTextColor(Color.WHITE);
        airplaneText.setEllipsize(TextUtils.TruncateAt.END);
        airplaneText.setMaxLines(1);
        airplaneText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, panelWidth/30, airplaneText, true);
        background.addView(airplaneText);
        airplaneText.setOnClickListener(new AirplaneModeListener(this,ctxt));

        return bgLayout;
    }

    /**
     * Builds the circuit border aligned to the bottom of rootLayout, holding four app shortcuts
     * from installedApps entries 0 to 3 and an apps caption.
     */
    private RelativeLayout createAppsPanel(Context ctxt, int panelWidth, int panelHeight , String borderTint) {

        RelativeLayout border  = new CircuitBorderView(ctxt,borderTint);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        border.setLayoutParams(rootParams);
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        border.setBackgroundColor(Color.TRANSPARENT);


        /************ App icon 1 *************/

        RelativeLayout shortcut1 = createAppShortcut(ctxt, panelWidth/5, panelWidth/5 , 3*unitSize / 2,-3 * unitSize / 2, Launcher.installedApps.get(0),unitSize);
        border.addView(shortcut1);

        /************ App icon 2 *************/


        RelativeLayout shortcut2 = createAppShortcut(ctxt, panelWidth/5, panelWidth/5, panelWidth/5 + 2*unitSize, -3 * unitSize / 2, Launcher.installedApps.get(1),unitSize);
        border.addView(shortcut2);

        /************ App icon 3 *************/


        RelativeLayout shortcut3 = createAppShortcut(ctxt, panelWidth/5, panelWidth/5, panelWidth/5*2 + 5*unitSize / 2, -3 * unitSize / 2, Launcher.installedApps.get(2),unitSize);
        border.addView(shortcut3);

        /************ App icon 4 *************/

        RelativeLayout shortcut4 = createAppShortcut(ctxt, panelWidth/5, panelWidth/5, panelWidth/5*3 + 3*unitSize, -3 * unitSize / 2, Launcher.installedApps.get(3),unitSize);
        border.addView(shortcut4);

        /************ Apps text *************/

        TextView shortcutText = new TextView(ctxt);
        // The caption starts at 7w/8 - 3u and its width is what remains, so it ends exactly at the
        // right edge: x 891 px and width 189 px for 1080 wide.
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(panelWidth-(7*panelWidth/8-3*unitSize) ,9*panelHeight/100);
        shortcutText.setLayoutParams(textParams);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shortcutText.setPadding(unitSize,0,0,0);
        shortcutText.setX(7*panelWidth/8-3*unitSize);
        shortcutText.setText(ctxt.getResources().getString(R.string.apps));
        shortcutText.setTextColor(Color.WHITE);
        shortcutText.setEllipsize(TextUtils.TruncateAt.END);
        shortcutText.setMaxLines(1);
        shortcutText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(ctxt, panelWidth/23, shortcutText, true);
        border.addView(shortcutText);
        shortcutText.setOnClickListener(new PageSwitchListener(this));

        return border;
    }

    /**
     * Builds an arc view at the given angle in the theme colour, sized like the arc inside the
     * battery panel; it reads the static size fields, so onCreateView must have run first.
     */
    public static RelativeLayout createBackdrop(Context ctxt, float angle) {
        RelativeLayout backdrop  = new SingleArcView(ctxt, themeColor,angle);
        backdrop.setLayoutParams(new RelativeLayout.LayoutParams(5 * screenWidth / 8, 3 *contentHeight / 8 + unitSize));
        backdrop.setBackgroundColor(Color.TRANSPARENT);
        return backdrop;
    }



    /**
     * Starts an integer animation from 'from' to 'to' over 1.5 s right away, passing each frame to
     * a ProgressAnimationListener built with the target view and context; no reference to the
     * animator is kept here.
     */
    public static void animateValue(Context ctxt, int from, int to, TextView textView) {

        ValueAnimator textAnim = ValueAnimator.ofInt(from, to);

        textAnim.setDuration(1500);
        textAnim.addUpdateListener(new ProgressAnimationListener(textView,ctxt));
        textAnim.start();

    }


    /**
     * Builds the semicircle battery gauge, stores it in the static batteryPanel field and returns
     * it; level, charging state and capacity are each read once, at build time. The arc is sized
     * from the static screen fields, which match width and height at the sizes onCreateView
     * passes.
     */
    public static RelativeLayout createBatteryPanel(Context ctxt, int width, int height,String tint) {

        batteryPanel = new SemicircleIconView(ctxt, tint);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(width, height);
        batteryPanel.setLayoutParams(rootParams);
        batteryPanel.setBackgroundColor(Color.TRANSPARENT);

        // 1.8 degrees per level unit: 75 gives 135 and 100 gives 180, a half circle; the same
        // level is shown below with a '%' sign.
        float angle = (float) (1.8*TextStyler.getBatteryLevel(ctxt));


        RelativeLayout backdrop  = new SingleArcView(ctxt, tint,angle);
        backdrop.setLayoutParams(new RelativeLayout.LayoutParams(5 * screenWidth / 8, 3 *contentHeight / 8 + unitSize));
        backdrop.setBackgroundColor(Color.TRANSPARENT);
        // Index 0 keeps the arc behind every text added after it.
        batteryPanel.addView(backdrop,0);


        RelativeLayout  btn_percent= new RelativeLayout(ctxt);
        // A transparent tap area at the top-left corner, 3/8 wide and 7/8 tall plus half a unit;
        // the percentage text drawn over it has no listener of its own.
        btn_percent.setLayoutParams(new RelativeLayout.LayoutParams(3*width/8 ,7*height/8+unitSize/2));
        batteryPanel.addView(btn_percent);
        btn_percent.setOnClickListener(new PercentPowerUsageListener(ctxt));


        int centerY =height/2 ;
        int r1 =3*width/8 - unitSize/2 ;

        // sin(-40°) is about -0.643, so ay lies above centerY, the panel centre. Example: width 675
        // and unitSize 18 give r1 = 253 - 9 = 244, so ay is about 157 px above centerY.
        int ay = (int) (centerY + r1 * Math.sin(-40 * (Math.PI/180)));

        /************ Battery label *************/
        TextView batteryLabel= new TextView(ctxt);
        batteryLabel.setLayoutParams(new RelativeLayout.LayoutParams(width/4-unitSize*2,height/14));
        batteryLabel.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        batteryLabel.setPadding(unitSize/2,0,0,0);
        batteryLabel.setX(width/4+unitSize*2);
        // The label box ends 5u/2 above ay, 45 px when the unit is 18.
        batteryLabel.setY(ay-unitSize*5/2-height/14);
        batteryLabel.setText(ctxt.getResources().getString(R.string.battery));
        batteryLabel.setTextColor(Color.WHITE);
        batteryLabel.setEllipsize(TextUtils.TruncateAt.END);
        batteryLabel.setMaxLines(1);
        batteryLabel.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, width/20, batteryLabel, true);
        batteryPanel.addView(batteryLabel);
        batteryLabel.setOnClickListener(new BatteryLabelPowerUsageListener(ctxt));

        /************ battery percent *************/
        batteryPercentText = new TextView(ctxt);
        batteryPercentText.setLayoutParams(new RelativeLayout.LayoutParams(width/4-unitSize/2,height/8));
        batteryPercentText.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        batteryPercentText.setPadding(unitSize,0,0,0);

        // No x is set, so the percentage sits at the left edge, vertically centred on centerY.
        batteryPercentText.setY(centerY-height/16);
        // Casting to int drops any fractional part of the level instead of rounding it.
        batteryPercentText.setText((int)TextStyler.getBatteryLevel(ctxt)+ "%");
        batteryPercentText.setTextColor(Color.WHITE);
        batteryPercentText.setEllipsize(TextUtils.TruncateAt.END);
        batteryPercentText.setMaxLines(1);
        batteryPercentText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, width/14, batteryPercentText, true);
        batteryPanel.addView(batteryPercentText);


        /************ charging state *************/
        chargingText = new TextView(ctxt);
        chargingText.setLayoutParams(new RelativeLayout.LayoutParams(width/2-unitSize*3,height/12));
       chargingText.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        chargingText.setPadding(unitSize/2,0,0,0);
        chargingText.setX(3*unitSize/2+width/2);
        // The charging text ends 9u/2 above ay, exactly where the capacity row begins, so the two
        // lines stack with no gap.
        chargingText.setY(ay-unitSize*9/2-height/12);
        // The charging or discharging wording is chosen once, when the panel is built.
        if(TextStyler.isCharging(ctxt))
            chargingText.setText(ctxt.getResources().getString(R.string.charging));
        else
            chargingText.setText(ctxt.getResources().getString(R.string.disCharging));
        chargingText.setTextColor(Color.WHITE);
        chargingText.setEllipsize(TextUtils.TruncateAt.END);
        chargingText.setMaxLines(1);
        chargingText.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, width/20, chargingText, true);
        batteryPanel.addView(chargingText);
        chargingText.setOnClickListener(new ChargingPowerUsageListener(ctxt));


        /************ Capacity label *************/
        TextView capacityLabel= new TextView(ctxt);
        // The capacity label is half the charging text's width and starts at the same x.
        capacityLabel.setLayoutParams(new RelativeLayout.LayoutParams((width/2-unitSize*3)/2,height/12));
       capacityLabel.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        capacityLabel.setPadding(unitSize/2,1,0,0);
        capacityLabel.setX(3*unitSize/2+width/2);
        capacityLabel.setY(ay-unitSize*9/2);
        capacityLabel.setText(ctxt.getResources().getString(R.string.capacity));
        capacityLabel.setTextColor(Color.WHITE);
        capacityLabel.setEllipsize(TextUtils.TruncateAt.END);
        capacityLabel.setMaxLines(1);
        capacityLabel.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, width/20, capacityLabel, true);
        batteryPanel.addView(capacityLabel);
        capacityLabel.setOnClickListener(new CapacityLabelPowerUsageListener(ctxt));

        /************ battery capacity *************/
        TextView batteryCapacity = new TextView(ctxt);
        batteryCapacity.setLayoutParams(new RelativeLayout.LayoutParams((width/2-unitSize*3)/2+3*unitSize/2,height/12));
       batteryCapacity.setShadowLayer(unitSize/2, 0,0, Color.DKGRAY);
        batteryCapacity.setPadding(unitSize/2,1,0,0);
        // This x is the label's x plus the label's width, so label and value sit side by side.
        batteryCapacity.setX((width/2-unitSize*3)/2+3*unitSize/2+width/2);
        batteryCapacity.setY(ay-unitSize*9/2);
        batteryCapacity.setText(TextStyler.getBatteryCapacity(ctxt));
        batteryCapacity.setTextColor(Color.WHITE);
        batteryCapacity.setEllipsize(TextUtils.TruncateAt.END);
        batteryCapacity.setMaxLines(1);
        batteryCapacity.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyTextStyle(ctxt, width/20, batteryCapacity, true);
        batteryPanel.addView(batteryCapacity);
        batteryCapacity.setOnClickListener(new CapacityPowerUsageListener(ctxt));

        return batteryPanel;
    }

    /**
     * Builds a tappable app button. The outer view is 3/4 of the given size, placed at (x, y), and
     * carries the app's name, package and class through setAppTags. It gets one new
     * AppIconClickListener for clicks and another for long clicks. The icon box is half the given
     * size with buttonPadding on every side.
     */
    public static RelativeLayout createIconButton(Context ctxt, int width, int height, int x, int y, AppInfo info, int buttonPadding) {

        RelativeLayout parent = new RelativeLayout(ctxt);
        // For width 180 (1080/6) the button is 135 px square and the icon box 90 px.
        parent.setLayoutParams(new RelativeLayout.LayoutParams(3*width/4, 3*height/4));
        parent.setBackgroundColor(Color.TRANSPARENT);
        parent.setX(x);
        parent.setY(y);
        parent.setGravity(Gravity.CENTER);
        TextStyler.setAppTags(parent,info.getName(),info.getPackageName(),info.getClassName());
        parent.setOnClickListener(new AppIconClickListener());
        parent.setOnLongClickListener(new AppIconClickListener());

        RelativeLayout child = new RelativeLayout(ctxt);
        child.setLayoutParams(new RelativeLayout.LayoutParams(width/2, width/2));
        child.setGravity(Gravity.CENTER);
        parent.addView(child);

        ImageView imageView  = new ImageView(ctxt);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width/2, height/2));
        imageView.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        child.addView(imageView);


        // The icon is loaded through the static appContext, not ctxt, so it depends on
        // onCreateView having set it.
        TextStyler.loadAppIcon(appContext,imageView,info.getPackageName());
        return parent;

    }



    /**
     * Same structure as createIconButton, but the outer view is an AppsIconView in the theme
     * colour and is aligned to the parent's bottom, so y offsets it from that edge.
     */
    public static RelativeLayout createAppShortcut(Context ctxt, int width, int height, int x, int y, AppInfo info, int buttonPadding) {

        AppsIconView panel = new AppsIconView(ctxt,themeColor);
        // For width 216 (1080/5) the shortcut is 162 px square and the icon box 108 px.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(3*width/4, 3*height/4);
        panel.setLayoutParams(rootParams);
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.setBackgroundColor(Color.TRANSPARENT);
        panel.setX(x);
        panel.setY(y);
        panel.setGravity(Gravity.CENTER);

        TextStyler.setAppTags(panel,info.getName(),info.getPackageName(),info.getClassName());
        panel.setOnClickListener(new AppIconClickListener());
        panel.setOnLongClickListener(new AppIconClickListener());
        RelativeLayout child = new RelativeLayout(ctxt);
        child.setLayoutParams(new RelativeLayout.LayoutParams(width/2, width/2));
        child.setGravity(Gravity.CENTER);
        panel.addView(child);

        ImageView imageView  = new ImageView(ctxt);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width/2, height/2));
        imageView.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);


        child.addView(imageView);
        // The icon is loaded once the view tree is assembled, again through appContext.
        TextStyler.loadAppIcon(appContext,imageView,info.getPackageName());
       return panel;

    }

}
