/*
 * Builds the first setup page and turns taps into a saved four-digit PIN. onCreateView lays out a
 * key icon, a prompt, four slots and a pad of 1 to 9 plus 0 and clear. It stores the slots in
 * static fields and wires each key to its own listener, built with this fragment. enterDigit fills
 * the slots in order, masking each with "*" while keeping the digit in a static string.
 * onKeyPressed writes the joined digits to preferences once the last slot is filled, then pages
 * ConfigureActivity's ViewPager on. Both methods read the slots that onCreateView set, so the page
 * must be built first.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.hiddenapps.activities.ConfigureActivity;

/**
 * First setup page: a four-slot PIN pad. Four digits in saves them as the PIN and pages on.
 */
public class PinPadFragment extends Fragment {

    /**
     * Static and set in onCreateView; onKeyPressed reaches the preferences through it.
     */
    public static Context context;
    /**
     * Reassigned each time onCreateView runs; enterDigit and onKeyPressed read these slots, so
     * they act on the pad built last.
     */
    public static TextView pinDigit1, pinDigit2, pinDigit3, pinDigit4;
    // the typed digits behind the "*" of each slot
    static String digit1 = "", digit2 = "", digit3 = "", digit4 = "";
    int screenWidth, screenHeight, padding;
    String themeColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // At 1080 px wide, padding is 1080 / 30 = 36 px, used for the prompt spacing and the gaps
        // between slots.
        padding = screenWidth / 30;
        // Stored as hex without "#"; each Color.parseColor call adds it, and "00FF00" is used if
        // no colour was saved.
        themeColor = context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE).getString("THEME_COLOR", "00FF00");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.BLACK);

        // key icon in a ring
        LinearLayout iconRing = new LinearLayout(context);
        // At 1080 px the ring is 216 px square with a 9 px stroke, and the 120 px icon is centred
        // in it.
        LinearLayout.LayoutParams ringParams = new LinearLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
        ringParams.setMargins(0, padding, 0, 0);
        iconRing.setLayoutParams(ringParams);
        iconRing.setGravity(Gravity.CENTER);
        GradientDrawable ring = new GradientDrawable();
        ring.setStroke(screenWidth / 120, Color.parseColor("#" + themeColor));
        ring.setShape(GradientDrawable.OVAL);
        iconRing.setBackgroundDrawable(ring);
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 9, screenWidth / 9));
        icon.setImageResource(R.drawable.open_key);
        iconRing.addView(icon);
        root.addView(iconRing);

        TextView prompt = new TextView(context);
        prompt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        prompt.setPadding(0, padding, 0, padding);
        prompt.setText(context.getResources().getString(R.string.setPass));
        prompt.setTextColor(Color.parseColor("#" + themeColor));
        prompt.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 20, prompt, true);
        root.addView(prompt);

        // the four slots in a framed row
        int boxRowWidth = screenWidth / 6;
        LinearLayout boxLayout = new LinearLayout(context);
        // With boxRowWidth 180 at 1080 px, the frame is 900 px wide and 90 + 60 = 150 px tall.
        boxLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - boxRowWidth, boxRowWidth / 2 + boxRowWidth / 3));
        boxLayout.setGravity(Gravity.CENTER);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, Color.parseColor("#" + themeColor));
        frame.setShape(GradientDrawable.RECTANGLE);
        frame.setCornerRadius(10);
        boxLayout.setBackgroundDrawable(frame);
        root.addView(boxLayout);
        // Only the first slot has no left margin; the others sit padding apart.
        pinDigit1 = createSlot(context, boxLayout, 0, screenWidth, themeColor);
        pinDigit2 = createSlot(context, boxLayout, padding, screenWidth, themeColor);
        pinDigit3 = createSlot(context, boxLayout, padding, screenWidth, themeColor);
        pinDigit4 = createSlot(context, boxLayout, padding, screenWidth, themeColor);
        // Clears digits left from an earlier pad, since the static strings outlive the fragment's
        // views.
        digit1 = digit2 = digit3 = digit4 = "";

        // key pad: 1-9 in three rows, then 0 and clear
        int keyWidth = screenWidth / 3;
        // Half the screen height is split over four rows: at 1920 px each key row is 240 px, and
        // each column is 360 px at 1080 px wide.
        int keyHeight = (screenHeight / 2) / 4;
        LinearLayout row1 = createKeyRow(context, root, screenWidth, keyHeight);
        createKey(context, row1, "1", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinOneListener(this));
        createKey(context, row1, "2", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinTwoListener(this));
        createKey(context, row1, "3", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinThreeListener(this));
        LinearLayout row2 = createKeyRow(context, root, screenWidth, keyHeight);
        createKey(context, row2, "4", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinFourListener(this));
        createKey(context, row2, "5", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinFiveListener(this));
        createKey(context, row2, "6", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinSixListener(this));
        LinearLayout row3 = createKeyRow(context, root, screenWidth, keyHeight);
        createKey(context, row3, "7", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinSevenListener(this));
        createKey(context, row3, "8", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinEightListener(this));
        createKey(context, row3, "9", keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinNineListener(this));
        LinearLayout row4 = createKeyRow(context, root, screenWidth, keyHeight);
        // The 0 key spans two columns, so together with clear the last row also totals 720 + 360 =
        // 1080 px.
        createKey(context, row4, "0", keyWidth * 2, keyHeight, screenWidth, themeColor).setOnClickListener(new PinZeroListener(this));
        createKey(context, row4, context.getResources().getString(R.string.clr), keyWidth, keyHeight, screenWidth, themeColor).setOnClickListener(new PinClearListener(this));

        return root;
    }

    /**
     * One PIN slot showing "_" in the theme colour; the pad builders of the lock screens share it.
     */
    public static TextView createSlot(Context context, LinearLayout boxLayout, int leftMargin, int screenWidth, String themeColor) {
        TextView slot = new TextView(context);
        LinearLayout.LayoutParams slotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        slotParams.setMargins(leftMargin, 0, 0, 0);
        slot.setLayoutParams(slotParams);
        slot.setGravity(Gravity.CENTER);
        slot.setTextColor(Color.parseColor("#" + themeColor));
        TextStyler.applyTextStyle(context, screenWidth / 24, slot, true);
        // "_" marks an empty slot; enterDigit and onKeyPressed compare against this exact text.
        slot.setText("_");
        boxLayout.addView(slot);
        return slot;
    }

    /**
     * Adds a full-width row of height keyHeight to root and centres the keys placed in it.
     */
    public static LinearLayout createKeyRow(Context context, LinearLayout root, int screenWidth, int keyHeight) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row);
        return row;
    }

    public static TextView createKey(Context context, LinearLayout row, String text, int keyWidth, int keyHeight, int screenWidth, String themeColor) {
        TextView key = new TextView(context);
        // Each key is 10 px smaller than its cell and has 5 px margins, so key plus margins fills
        // the cell exactly: 350 + 5 + 5 = 360.
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(keyWidth - 10, keyHeight - 10);
        keyParams.setMargins(5, 5, 5, 5);
        key.setLayoutParams(keyParams);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.WHITE);
        key.setBackgroundColor(Color.parseColor("#" + themeColor));
        TextStyler.applyTextStyle(context, screenWidth / 18, key, true);
        row.addView(key);
        return key;
    }

    // fills the first empty slot
    static void enterDigit(String digit) {
        if (pinDigit1.getText().toString().equals("_")) {
            digit1 = digit;
            pinDigit1.setText("*");
        } else if (pinDigit2.getText().toString().equals("_")) {
            digit2 = digit;
            pinDigit2.setText("*");
        } else if (pinDigit3.getText().toString().equals("_")) {
            digit3 = digit;
            pinDigit3.setText("*");
        } else if (pinDigit4.getText().toString().equals("_")) {
            digit4 = digit;
            pinDigit4.setText("*");
        }
    }

    // once all four slots are filled, saves the PIN and moves on to the question
    void onKeyPressed() {
        // Slots fill strictly in order, so a filled fourth slot means all four are set; keys 1, 2,
        // 3, 4 store "1234".
        if (!pinDigit4.getText().toString().equals("_")) {
            // Same preferences file the theme colour is read from; apply updates memory at once
            // and writes to disk later.
            context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE).edit()
                    .putString("SAVED_PASSWORD", digit1 + digit2 + digit3 + digit4).apply();
            // ConfigureActivity.viewPager is static and must already be set when the fourth digit
            // arrives.
            ConfigureActivity.viewPager.setCurrentItem(1);
        }
    }
}
