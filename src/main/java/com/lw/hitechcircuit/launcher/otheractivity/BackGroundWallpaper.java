/*
 * Shows a scrolling picker of fifteen wallpaper previews and lets a tap on any of them pick one.
 * onCreate first fills the static screen size, padding, context and preferences fields, then calls
 * createContentLayout. That method builds a fixed-size root holding a ScrollView, whose inner
 * RelativeLayout gets a header and eight rows. Each row places one or two preview cells at an
 * absolute Y offset. Each cell carries a WallpaperOptionNListener built with this activity, and
 * that listener writes its number through the static preferences field.
 */
package com.lw.hitechcircuit.launcher.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.WallPaperView;

public class BackGroundWallpaper extends Activity {
    /**
     * Both sizes are in pixels and are set in onCreate. Every width, height and Y offset below is
     * derived from them, so no layout method may run before onCreate assigns them.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Assigned to this activity in onCreate and used as the Context for every view built here.
     */
    static Context context;
    /**
     * Static so that the option listeners can write through BackGroundWallpaper.preferences
     * without a reference to the activity's own preferences.
     */
    static SharedPreferences preferences;
    public static Activity activity;
    /**
     * Set in onCreate to screenWidth / 30, for example 36 px on a 1080 px wide screen. It is the
     * header's padding and the inset of every preview.
     */
    public static int padding;
    /**
     * Hex colour strings without a leading '#', read from the shared preferences in onCreate and
     * kept in public statics for other classes to read.
     */
    public static String themeColor, statusBarColor;


    /**
     * Builds the whole view tree from the static sizes: a white root exactly screenWidth ×
     * screenHeight, a ScrollView, and an inner RelativeLayout. The inner layout holds a centred
     * header and eight rows. Row k (k = 0..7) sits at Y = screenWidth / 6 + k × screenHeight / 2,
     * and each row is screenHeight / 2 tall.
     */
    private RelativeLayout createContentLayout() {
        RelativeLayout contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setBackgroundColor(Color.WHITE);

        ScrollView scrollView = new ScrollView(context);
        // WRAP_CONTENT lets the ScrollView take the height of its child up to the root's fixed
        // height. The part of the tall child beyond that is reached by scrolling.
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewParams);
        contentLayout.addView(scrollView);

        RelativeLayout scrollViewChildLayout = new RelativeLayout(context);
        // Fixed height 4 × screenHeight + screenHeight / 5. For a 1080 × 1920 screen that is 7680
        // + 384 = 8064 px, while the last row (row 15) ends at 6900 + 960 = 7860 px.
        RelativeLayout.LayoutParams scrollViewChildLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight * 4 + screenHeight / 5);
        scrollViewChildLayout.setLayoutParams(scrollViewChildLayoutParams);
        scrollView.addView(scrollViewChildLayout);

        TextView headerView = new TextView(context);
        RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headerView.setLayoutParams(headerViewParams);

        // The header text comes from a string resource, so it follows the app's current locale.
        headerView.setText(context.getResources().getString(R.string.setWallpaper));
        headerView.setTextColor(Color.BLACK);

        headerView.setGravity(Gravity.CENTER_VERTICAL);

        headerView.setPadding(padding, padding, padding, padding);
        scrollViewChildLayout.addView(headerView);
        // Header text size scales with width: 1080 / 20 = 54 for a 1080 px wide screen.
        int headerFontSize = screenWidth / 20;
        TextStyler.applyTextStyle(context, headerFontSize, headerView, false);

        // Each row sets its own X and Y and the rows do not overlap, so the order of these calls
        // changes only the order of the children, not where anything appears.
        addWallpaperRow1And2(scrollViewChildLayout);
        addWallpaperRow3And4(scrollViewChildLayout);
        addWallpaperRow5And6(scrollViewChildLayout);
        addWallpaperRow7And8(scrollViewChildLayout);
        addWallpaperRow9And10(scrollViewChildLayout);
        addWallpaperRow11And12(scrollViewChildLayout);
        addWallpaperRow13And14(scrollViewChildLayout);
        // The last row holds one preview. The row's CENTER gravity puts its half-width cell in the
        // middle of the screen.
        addWallpaperRow15(scrollViewChildLayout);
        return contentLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. Android throws if a window feature is requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The statics are filled before createContentLayout runs, because that method and every
        // row builder read context, the screen sizes and padding.
        context = this;
        activity = this;
        // This is the same preferences file name that LanguageActivity opens, so both activities
        // read and write one store.
        preferences = context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The padding is computed after screenWidth, since it is derived from it.
        padding = screenWidth / 30;
        // If nothing has been saved yet, the defaults are "00FF00" for the theme and "000000" for
        // the status bar.
        themeColor = preferences.getString("THEME_COLOR", "00FF00");
        statusBarColor = preferences.getString("STATUS_BAR_COLOR", "000000");
        // Window.setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
        // The bar is painted black here rather than from statusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // The tree is built only now, once every static it reads has been assigned above.
        RelativeLayout contentLayout = createContentLayout();
        setContentView(contentLayout);
        TextStyler.applyTheme(activity);


    }

    /**
     * Builds the row for previews 13 and 14 at Y = 3 × screenHeight + screenWidth / 6. On a 1080 ×
     * 1920 screen that is 5760 + 180 = 5940 px. The row is a horizontal LinearLayout, full width
     * and screenHeight / 2 tall, holding two half-width cells.
     */
    private void addWallpaperRow13And14(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight * 3 + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        // One params object serves both cells, so each cell is screenWidth / 2 × screenHeight / 2,
        // for example 540 × 960. Changing it resizes both cells.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        // The listener sits on the transparent cell, not on the preview inside it, so a tap
        // anywhere in the cell (including the padding around the preview) picks the wallpaper.
        imageLayout1.setOnClickListener(new WallpaperOption13Listener(this));
        // The number passed to WallPaperView matches the number of the listener on the enclosing
        // cell.
        RelativeLayout layoutRef1 = new WallPaperView(context, 13);

        // The preview is inset by padding on each side: (1080 / 2 − 72) × (1920 / 2 − 72) = 468 ×
        // 888 px when padding is 36. The top margin below pushes it down by one padding.
        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption14Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 14);
        // The second preview reuses the first preview's params object, so both previews share one
        // size and margin. The setMargins call that follows writes the same values into that
        // shared object.
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }

    /**
     * Builds the final row with preview 15 alone, at Y = 3 × screenHeight + screenHeight / 2 +
     * screenWidth / 6. On 1080 × 1920 that is 5760 + 960 + 180 = 6900 px. The cell and preview
     * sizes follow the same rules as the two-preview rows.
     */
    private void addWallpaperRow15(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight * 3 + screenHeight / 2 + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        imageLayout1.setOnClickListener(new WallpaperOption15Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 15);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);

    }

    /**
     * Builds the first row with previews 1 and 2 at Y = screenWidth / 6, for example 180 px. That
     * fixed offset keeps room for the header above and does not depend on the header's measured
     * height.
     */
    private void addWallpaperRow1And2(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        // Each cell gets a new listener built with this activity. The listener number is the
        // wallpaper number it stores, matching the WallPaperView index just below.
        imageLayout1.setOnClickListener(new WallpaperOption1Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 1);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption2Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 2);
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }

    /**
     * Builds the row for previews 3 and 4 at Y = screenHeight / 2 + screenWidth / 6. On 1080 ×
     * 1920 that is 960 + 180 = 1140 px, directly under the first row.
     */
    private void addWallpaperRow3And4(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight / 2 + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        imageLayout1.setOnClickListener(new WallpaperOption3Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 3);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption4Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 4);
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }

    /**
     * Builds the row for previews 5 and 6 at Y = screenHeight + screenWidth / 6. On 1080 × 1920
     * that is 1920 + 180 = 2100 px.
     */
    private void addWallpaperRow5And6(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        imageLayout1.setOnClickListener(new WallpaperOption5Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 5);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption6Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 6);
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }

    /**
     * Builds the row for previews 7 and 8. Java evaluates screenHeight * 3 / 2 left to right,
     * multiplying before it divides. On 1080 × 1920 that gives 2880 + 180 = 3060 px.
     */
    private void addWallpaperRow7And8(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight * 3 / 2 + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        imageLayout1.setOnClickListener(new WallpaperOption7Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 7);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption8Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 8);
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }

    /**
     * Builds the row for previews 9 and 10 at Y = 2 × screenHeight + screenWidth / 6. On 1080 ×
     * 1920 that is 3840 + 180 = 4020 px.
     */
    private void addWallpaperRow9And10(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight * 2 + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        imageLayout1.setOnClickListener(new WallpaperOption9Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 9);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption10Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 10);
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }

    /**
     * Builds the row for previews 11 and 12 at Y = screenHeight * 5 / 2 + screenWidth / 6, again
     * multiplying before dividing. On 1080 × 1920 that is 4800 + 180 = 4980 px.
     */
    private void addWallpaperRow11And12(RelativeLayout scrollViewChildLayout) {
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(0);
        linearLayout.setY(screenHeight * 5 / 2 + screenWidth / 6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        scrollViewChildLayout.addView(linearLayout);
        LinearLayout imageLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout1.setGravity(Gravity.CENTER);
        imageLayout1.setBackgroundColor(Color.TRANSPARENT);
        imageLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout1);
        imageLayout1.setOnClickListener(new WallpaperOption11Listener(this));
        RelativeLayout layoutRef1 = new WallPaperView(context, 11);

        RelativeLayout.LayoutParams layoutRef1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding * 2, screenHeight / 2 - padding * 2);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef1.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1.setBackgroundColor(Color.BLACK);
        imageLayout1.addView(layoutRef1);
        LinearLayout imageLayout2 = new LinearLayout(context);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout2.setGravity(Gravity.CENTER);
        imageLayout2.setBackgroundColor(Color.TRANSPARENT);
        imageLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(imageLayout2);
        imageLayout2.setOnClickListener(new WallpaperOption12Listener(this));
        RelativeLayout layoutRef2 = new WallPaperView(context, 12);
        layoutRef2.setLayoutParams(layoutRef1LayoutParams);
        layoutRef1LayoutParams.setMargins(0, padding, 0, 0);
        layoutRef2.setBackgroundColor(Color.BLACK);
        imageLayout2.addView(layoutRef2);
    }
}
