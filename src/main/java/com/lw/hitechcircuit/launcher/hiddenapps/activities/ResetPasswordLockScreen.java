/*
 * Screen for choosing a new four-digit PIN, built in code on the lock_activity layout. It shows a
 * title with a key icon in a ring, a prompt, a framed row of four boxes and a keypad with 1-9,
 * then 0 and clear. Each digit key calls enterDigit and then saveNewPinIfComplete. A box's text is
 * the only record of whether it is filled: "_" means empty and "*" means filled, while the digit
 * itself goes into the matching typed field. When the fourth box fills, the four digits are saved
 * under SAVED_PASSWORD and both reset screens close.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.hiddenapps.fragments.PinPadFragment;

/**
 * PIN pad for a new PIN after the security answer matched. Four digits in saves the PIN and
 * closes this screen and ResetPassword.
 */
public class ResetPasswordLockScreen extends Activity {

    /**
     * Static so the key listeners can load their click animation without holding this activity;
     * set in onCreate.
     */
    public static Context context;
    /**
     * At 1080 px width, smallPadding is 36 and largePadding is 108.
     */
    int screenWidth, screenHeight, smallPadding, largePadding;
    String themeColor;
    /**
     * One digit per box, "" until typed; clearing a box does not reset its field.
     */
    String firstTyped = "", secondTyped = "", thirdTyped = "", fourthTyped = "";
    TextView firstBox, secondBox, thirdBox, fourthBox;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView on the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lock_activity);
        context = this;
        // Same preferences file as the other launcher screens, so the new PIN is stored where the
        // rest of the app keeps its settings.
        prefs = getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        smallPadding = screenWidth / 30;
        largePadding = screenWidth / 10;
        themeColor = prefs.getString("THEME_COLOR", "00FF00");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#" + prefs.getString("STATUS_BAR_COLOR", "000000")));
        }

        // title and key icon in a ring
        TextView title = (TextView) findViewById(R.id.textViewApp);
        title.setText(getResources().getString(R.string.resetPassword));
        title.setEllipsize(TruncateAt.END);
        title.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 15, title, true);
        ((ImageView) findViewById(R.id.iVloclApp)).setImageResource(R.drawable.open_key);
        GradientDrawable ring = new GradientDrawable();
        // Stroke is screenWidth / 120, for example 9 px at 1080 px.
        ring.setStroke(screenWidth / 120, Color.parseColor("#" + themeColor));
        ring.setShape(GradientDrawable.OVAL);
        findViewById(R.id.imgBackLay).setBackgroundDrawable(ring);

        // prompt and the four boxes
        LinearLayout boxArea = (LinearLayout) findViewById(R.id.subLayout1);
        // The box area takes half the height minus largePadding and the keypad half plus
        // largePadding, so together they fill the screen: at 1920×1080 that is 852 + 1068 = 1920.
        boxArea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight / 2) - largePadding));
        TextView prompt = new TextView(context);
        prompt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        prompt.setPadding(0, smallPadding, 0, smallPadding);
        prompt.setText(getResources().getString(R.string.setPass));
        prompt.setTextColor(Color.parseColor("#" + themeColor));
        prompt.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 20, prompt, true);
        boxArea.addView(prompt);

        int boxRowWidth = screenWidth / 6;
        LinearLayout boxLayout = new LinearLayout(context);
        // boxRowWidth is 180 at 1080 px, so the frame is 900 px wide and 90 + 60 = 150 px tall.
        boxLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - boxRowWidth, boxRowWidth / 2 + boxRowWidth / 3));
        boxLayout.setGravity(Gravity.CENTER);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, Color.parseColor("#" + themeColor));
        frame.setShape(GradientDrawable.RECTANGLE);
        frame.setCornerRadius(10);
        boxLayout.setBackgroundDrawable(frame);
        boxArea.addView(boxLayout);
        // The first box is created with 0 where the other three get smallPadding.
        firstBox = PinPadFragment.createSlot(context, boxLayout, 0, screenWidth, themeColor);
        secondBox = PinPadFragment.createSlot(context, boxLayout, smallPadding, screenWidth, themeColor);
        thirdBox = PinPadFragment.createSlot(context, boxLayout, smallPadding, screenWidth, themeColor);
        fourthBox = PinPadFragment.createSlot(context, boxLayout, smallPadding, screenWidth, themeColor);

        // key pad: 1-9 in three rows, then 0 and clear
        LinearLayout keyPad = (LinearLayout) findViewById(R.id.nextLayResetUI);
        keyPad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight / 2) + largePadding));
        int keyWidth = screenWidth / 3;
        // At 1920×1080, keys are 360 × 240; four rows of 240 use 960 px of the 1068 px keypad.
        int keyHeight = (screenHeight / 2) / 4;
        LinearLayout row1 = PinPadFragment.createKeyRow(context, keyPad, screenWidth, keyHeight);
        PinPadFragment.createKey(context, row1, "1", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad1ClickListener(this));
        PinPadFragment.createKey(context, row1, "2", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad2ClickListener(this));
        PinPadFragment.createKey(context, row1, "3", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad3ClickListener(this));
        LinearLayout row2 = PinPadFragment.createKeyRow(context, keyPad, screenWidth, keyHeight);
        PinPadFragment.createKey(context, row2, "4", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad4ClickListener(this));
        PinPadFragment.createKey(context, row2, "5", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad5ClickListener(this));
        PinPadFragment.createKey(context, row2, "6", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad6ClickListener(this));
        LinearLayout row3 = PinPadFragment.createKeyRow(context, keyPad, screenWidth, keyHeight);
        PinPadFragment.createKey(context, row3, "7", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad7ClickListener(this));
        PinPadFragment.createKey(context, row3, "8", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad8ClickListener(this));
        PinPadFragment.createKey(context, row3, "9", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad9ClickListener(this));
        LinearLayout row4 = PinPadFragment.createKeyRow(context, keyPad, screenWidth, keyHeight);
        // The 0 key is double width, so 720 + 360 fills the bottom row like the three-key rows.
        PinPadFragment.createKey(context, row4, "0", keyWidth * 2, keyHeight, screenWidth, themeColor).setOnClickListener(new Keypad0ClickListener(this));
        PinPadFragment.createKey(context, row4, getResources().getString(R.string.clr), keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new KeypadClearListener(this));

        // Called after every view is built, so all of them exist when it runs.
        TextStyler.applyTheme(this);
    }

    // fills the first empty box
    void enterDigit(String digit) {
        // Fills boxes strictly left to right and ignores presses once all four are filled.
        // Example: boxes "*","_","_","_" and digit "7" set secondTyped to "7".
        if (firstBox.getText().toString().equals("_")) {
            firstTyped = digit;
            firstBox.setText("*");
        } else if (secondBox.getText().toString().equals("_")) {
            secondTyped = digit;
            secondBox.setText("*");
        } else if (thirdBox.getText().toString().equals("_")) {
            thirdTyped = digit;
            thirdBox.setText("*");
        } else if (fourthBox.getText().toString().equals("_")) {
            fourthTyped = digit;
            fourthBox.setText("*");
        }
    }

    // once all four boxes are filled, saves the new PIN and closes the reset screens
    void saveNewPinIfComplete() {
        // Checking only the fourth box is enough, because enterDigit and the clear key keep the
        // filled boxes a prefix. Example: pressing 1, 2, 3, 4 saves "1234".
        if (!fourthBox.getText().toString().equals("_")) {
            // apply() returns at once and the preference is written in the background.
            prefs.edit().putString("SAVED_PASSWORD", firstTyped + secondTyped + thirdTyped + fourthTyped).apply();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.passwordChanged), Toast.LENGTH_SHORT).show();
            // ResetPassword is finished through its static currentActivity, then this screen, so
            // the user does not land back on either reset screen.
            ResetPassword.currentActivity.finish();
            finish();
        }
    }
}
