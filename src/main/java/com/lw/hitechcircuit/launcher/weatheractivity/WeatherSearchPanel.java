/*
 * Builds the weather screen's city search panel and keeps its widgets in static fields that the
 * listener classes of this package read and change directly. createSearchPanel has to run before
 * any of those listeners fire, because the widget statics start out null. Typing resets the panel
 * through the text watcher, the check text starts a fetch, clear empties the field, and the yes/no
 * row either accepts the found city or resets every field. Each call overwrites every widget
 * static, so the listeners only reach the most recently built panel.
 */
package com.lw.hitechcircuit.launcher.weatheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

class WeatherSearchPanel {

    /**
     * Read by SearchCityClickListener, emptied by both reset listeners and watched by
     * CitySearchTextWatcher; a length filter caps it at 50 characters.
     */
    public static EditText cityInput;
    /**
     * Red upper result line; both the watcher and the No handler set it to empty.
     */
    public static TextView primaryText;
    /**
     * Red lower result line, one row below primaryText and reset alongside it.
     */
    public static TextView secondaryText;
    /**
     * Starts hidden and shares its spot with checkButton; the watcher and ResetCityInputListener
     * hide it.
     */
    public static SimpleBorderView clearButton;
    /**
     * Its visibility doubles as panel state: SearchCityClickListener hides it when a fetch starts,
     * and the watcher resets the panel only while it is hidden.
     */
    public static SimpleBorderView checkButton;
    /**
     * Yes/No row drawn at the same Y as the check/clear row; it starts hidden, and the No handler
     * and a watcher reset hide it again.
     */
    public static RelativeLayout confirmDialog;
    /**
     * Set from the field text by SearchCityClickListener just before a fetch; nothing in this
     * class reads it.
     */
    public static String cityQuery;

    // Builds the city search panel: input field, two result lines, check/clear buttons and a yes/no confirmation row.
    public static RelativeLayout createSearchPanel(Context context, int panelWidth, String colorHex, SharedPreferences preferences) {

        RelativeLayout cityCheckPanel, cityCheckBackLayout, inputLayout, resultLayout, resultLayout1, buttonsLayout, yesButton, noButton;
        TextView heading, clearText, checkText, yes, no;

        // The gap is one fortieth of the width passed in, and the panel loses six gaps: 800 gives
        // a gap of 20 and a panel width of 680.
        int widthGap = panelWidth / 40;
        panelWidth = panelWidth - widthGap * 6;
        // Row height is (w/2 + w/8)/7 with integer division at each step; for 680 that is 340 + 85
        // = 425, then 425 / 7 = 60.
        int layoutHeight = panelWidth / 2 + panelWidth / 8;
        GradientDrawable border;
        layoutHeight = layoutHeight / 7;

        cityCheckPanel = new RelativeLayout(context);
        cityCheckPanel.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The pattern view is a square of the panel width and holds every other child, while the
        // outer panel only wraps its height.
        cityCheckBackLayout = new CircuitPatternView(context, colorHex);
        cityCheckBackLayout.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelWidth));
        cityCheckBackLayout.setBackgroundColor(Color.TRANSPARENT);
        cityCheckPanel.addView(cityCheckBackLayout);

        heading = new TextView(context);
        // For a 680 panel and gap 20 the heading is 490 by 113 and sits at Y 97 - 10 = 87.
        heading.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth * 3 / 4 - widthGap, panelWidth / 6));
        RelativeLayout.LayoutParams layoutParam2 = (RelativeLayout.LayoutParams) heading.getLayoutParams();
        layoutParam2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        heading.setY(panelWidth / 7 - widthGap / 2);
        heading.setText(context.getResources().getString(R.string.changeCity));
        heading.setGravity(Gravity.CENTER);
        heading.setTextColor(Color.WHITE);
        heading.setEllipsize(TextUtils.TruncateAt.END);
        heading.setMaxLines(1);
        TextStyler.applyTextStyle(context, panelWidth / 14, heading, true);
        cityCheckBackLayout.addView(heading);

        inputLayout = new RelativeLayout(context);
        // The input box is 510 by 90 (one and a half rows) at Y 226 - 22 = 204 for a 680 panel.
        inputLayout.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth * 3 / 4, layoutHeight * 3 / 2));
        layoutParam2 = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        layoutParam2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        inputLayout.setY(panelWidth / 3 - panelWidth / 30);
        cityCheckBackLayout.addView(inputLayout);
        border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(Color.TRANSPARENT);
        // The stroke is a quarter gap wide, 5 for gap 20; colorHex must be RRGGBB or AARRGGBB
        // digits without the leading #, since parseColor throws IllegalArgumentException
        // otherwise.
        border.setStroke(widthGap / 4, Color.parseColor("#" + colorHex));
        border.setCornerRadius(widthGap);
        inputLayout.setBackgroundDrawable(border);

        cityInput = new EditText(context);
        // The assignment inside the call rebinds layoutParam2 to the field's own params, so the
        // CENTER_IN_PARENT rule below applies to the EditText rather than to inputLayout.
        cityInput.setLayoutParams(layoutParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layoutParam2.addRule(RelativeLayout.CENTER_IN_PARENT);
        cityInput.setBackgroundColor(Color.TRANSPARENT);
        cityInput.setHint(context.getResources().getString(R.string.search));
        cityInput.setHintTextColor(Color.WHITE);
        cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
        cityInput.setEllipsize(TextUtils.TruncateAt.END);
        cityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        cityInput.setMaxLines(1);
        cityInput.setTextColor(Color.WHITE);
        cityInput.setGravity(Gravity.CENTER);
        inputLayout.addView(cityInput);
        TextStyler.applyTextStyle(context, panelWidth / 20, cityInput, true);

        resultLayout = new RelativeLayout(context);
        resultLayout.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, layoutHeight));
        resultLayout.setGravity(Gravity.CENTER);
        // The two result rows stack with no gap: the first at w/2 - gap (320 for 680), the second
        // one row lower at 380, each 60 high.
        resultLayout.setY(panelWidth / 2 - widthGap);
        cityCheckBackLayout.addView(resultLayout);

        primaryText = new TextView(context);
        primaryText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams layoutParam3 = (RelativeLayout.LayoutParams) primaryText.getLayoutParams();
        layoutParam3.addRule(RelativeLayout.CENTER_IN_PARENT);
        primaryText.setText("");
        primaryText.setTextColor(Color.RED);
        primaryText.setGravity(Gravity.CENTER);
        resultLayout.addView(primaryText);
        TextStyler.applyTextStyle(context, panelWidth / 24, primaryText, true);

        resultLayout1 = new RelativeLayout(context);
        resultLayout1.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, layoutHeight));
        resultLayout1.setGravity(Gravity.CENTER);
        resultLayout1.setY(panelWidth / 2 - widthGap + layoutHeight);
        cityCheckBackLayout.addView(resultLayout1);

        secondaryText = new TextView(context);
        secondaryText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layoutParam3 = (RelativeLayout.LayoutParams) secondaryText.getLayoutParams();
        layoutParam3.addRule(RelativeLayout.CENTER_IN_PARENT);
        secondaryText.setTextColor(Color.RED);
        secondaryText.setGravity(Gravity.CENTER);
        resultLayout1.addView(secondaryText);
        TextStyler.applyTextStyle(context, panelWidth / 24, secondaryText, true);

        buttonsLayout = new RelativeLayout(context);
        buttonsLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutHeight));
        buttonsLayout.setGravity(Gravity.CENTER);
        // Button row Y is gap*5/2 + w*5/8, so 50 + 425 = 475 for a 680 panel; confirmDialog uses
        // the same Y to take this row's place.
        buttonsLayout.setY((widthGap * 5 / 2) + panelWidth * 5 / 8);
        cityCheckBackLayout.addView(buttonsLayout);

        clearButton = new SimpleBorderView(context, colorHex);
        clearButton.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
        clearButton.setBackgroundColor(Color.TRANSPARENT);
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setVisibility(View.GONE);
        buttonsLayout.addView(clearButton);

        clearText = new TextView(context);
        clearText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
        clearText.setText(context.getResources().getString(R.string.clear));
        clearText.setTextColor(Color.WHITE);
        clearText.setGravity(Gravity.CENTER);
        clearText.setPadding(20, 5, 20, 5);
        TextStyler.applyTextStyle(context, panelWidth / 20, clearText, true);
        clearButton.addView(clearText);

        checkButton = new SimpleBorderView(context, colorHex);
        checkButton.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
        checkButton.setBackgroundColor(Color.TRANSPARENT);
        checkButton.setGravity(Gravity.CENTER);
        // Added with no placement rule, like clearButton, so the two overlap and visibility alone
        // decides which one shows.
        buttonsLayout.addView(checkButton);

        checkText = new TextView(context);
        checkText.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
        checkText.setText(context.getResources().getString(R.string.checkCity));
        checkText.setTextColor(Color.WHITE);
        checkText.setGravity(Gravity.CENTER);
        checkText.setPadding(20, 5, 20, 5);
        checkButton.addView(checkText);
        TextStyler.applyTextStyle(context, panelWidth / 20, checkText, true);

        confirmDialog = new RelativeLayout(context);
        // The confirm row is 510 - 30 = 480 wide for a 680 panel, and X = 340 - 240 = 100 centers
        // it.
        confirmDialog.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth * 3 / 4 - widthGap * 3 / 2, layoutHeight));
        confirmDialog.setX((panelWidth / 2) - (panelWidth * 3 / 4 - widthGap * 3 / 2) / 2);
        confirmDialog.setY((widthGap * 5 / 2) + panelWidth * 5 / 8);
        confirmDialog.setVisibility(View.GONE);
        cityCheckBackLayout.addView(confirmDialog);

        yesButton = new SimpleBorderView(context, colorHex);
        yesButton.setLayoutParams(new RelativeLayout.LayoutParams(((panelWidth * 3 / 4 - widthGap * 3 / 2)) * 4 / 10, RelativeLayout.LayoutParams.MATCH_PARENT));
        yesButton.setBackgroundColor(Color.TRANSPARENT);
        yesButton.setGravity(Gravity.CENTER);
        confirmDialog.addView(yesButton);

        yes = new TextView(context);
        // This one LayoutParams instance is also given to the no text, so changing it affects both
        // labels.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(((panelWidth * 3 / 4 - widthGap * 3 / 2)) * 4 / 10, RelativeLayout.LayoutParams.MATCH_PARENT);
        yes.setLayoutParams(layoutParam);
        yes.setText(context.getResources().getString(R.string.yes));
        yes.setTextColor(Color.WHITE);
        yes.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(context, panelWidth / 18, yes, true);
        yesButton.addView(yes);
        // Yes makes the found city's weather the saved one and hides the weather layout.
        yes.setOnClickListener(new ConfirmCityListener(preferences));

        noButton = new SimpleBorderView(context, colorHex);
        noButton.setLayoutParams(new RelativeLayout.LayoutParams(((panelWidth * 3 / 4 - widthGap * 3 / 2)) * 4 / 10, RelativeLayout.LayoutParams.MATCH_PARENT));
        noButton.setBackgroundColor(Color.TRANSPARENT);
        // Each answer is 480 * 4 / 10 = 192 wide; No starts at 480 - 192 = 288, flush with the
        // row's right edge, leaving 96 between the two.
        noButton.setX(((panelWidth * 3 / 4 - widthGap * 3 / 2)) - ((panelWidth * 3 / 4 - widthGap * 3 / 2)) * 4 / 10);
        noButton.setGravity(Gravity.CENTER);
        confirmDialog.addView(noButton);

        no = new TextView(context);
        no.setLayoutParams(layoutParam);
        no.setText(context.getResources().getString(R.string.no));
        no.setTextColor(Color.WHITE);
        no.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(context, panelWidth / 18, no, true);
        noButton.addView(no);
        no.setOnClickListener(new ResetWeatherFieldsListener());

        checkText.setOnClickListener(new SearchCityClickListener(context));

        clearText.setOnClickListener(new ResetCityInputListener());

        cityInput.addTextChangedListener(new CitySearchTextWatcher());

        return cityCheckPanel;
    }
}
