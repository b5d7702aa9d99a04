/*
 * Builds the security question page of configuration: a header, a scrolling radio group of
 * questions and a next button, all sized from the screen and colored with THEME_COLOR from the
 * app's preferences. The radio group reports changes to QuestionSelectListener, which writes the
 * chosen text into the static selectedQuestion through getRadioText. The next button's
 * QuestionNextListener reads that value, along with this fragment's context and prefs, to save the
 * question and move the pager on. onCreate stores the "val" argument from newInstance, defaulting
 * to 1.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;

public class SecurityQuestionFragment extends Fragment {
    /**
     * Static, so the choice outlives any single instance of this fragment; the empty string means
     * nothing has been selected.
     */
    public static String selectedQuestion = "";
    Bundle savedState;
    /**
     * Pixel sizes computed in onCreateView; scrollHeight is the height left over for the question
     * list.
     */
    int screenWidth, screenHeight, margin, headerHeight, bottomHeight, scrollHeight;
    /**
     * Argument read in onCreate; it is 1 when no arguments were set.
     */
    int value;
    /**
     * Assigned in onCreateView and read by QuestionNextListener, so the next button works only
     * after the view has been built.
     */
    Context context;
    TextView nextButton;
    String placeholder = "";
    String themeColor;
    SharedPreferences prefs;
    ScrollView scrollView;

    public SecurityQuestionFragment() {
    }

    /**
     * Stores val under "val" in the arguments bundle, where onCreate reads it back.
     */
    public static SecurityQuestionFragment newInstance(int val) {
        SecurityQuestionFragment fragment = new SecurityQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        View root = inflater.inflate(R.layout.security_que_layout, container, false);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        headerHeight = screenHeight / 5;
        bottomHeight = screenHeight / 8;
        margin = screenWidth / 30;
        // Screen height minus the header and one and a half bottom heights. At 1920 px tall that
        // is 1920 - 384 - (240 + 120) = 1176 px for the scroll view.
        scrollHeight = screenHeight - headerHeight - (bottomHeight + (bottomHeight / 2));
        // Same preference file as SecurityAnswerFragment, which is where the question listener
        // saves the chosen question.
        prefs = context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        // user color
        themeColor = prefs.getString("THEME_COLOR", "00FF00");

        TextView header = (TextView) root.findViewById(R.id.textView3);
        TextStyler.applyTextStyle(context, screenWidth / 15, header, true);
        LinearLayout mainBg = (LinearLayout) root.findViewById(R.id.imageBackLay);
        //main background image
        GradientDrawable ring = new GradientDrawable();
        // The stroke scales with width, 9 px at 1080 wide; a THEME_COLOR that is not hex without
        // "#" makes parseColor throw.
        ring.setStroke(screenWidth / 120, Color.parseColor("#" + themeColor));
        ring.setShape(GradientDrawable.OVAL);
        ring.setCornerRadius(5);
        mainBg.setBackgroundDrawable(ring);


        LinearLayout header_layout = (LinearLayout) root.findViewById(R.id.headerLayQue);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, headerHeight);
        // The header row sits half a margin below the top, 18 px at 1080 wide.
        headerParams.setMargins(0, margin / 2, 0, 0);
        header_layout.setLayoutParams(headerParams);
        header_layout.setGravity(Gravity.CENTER);
        header_layout.setOrientation(LinearLayout.VERTICAL);

        scrollView = (ScrollView) root.findViewById(R.id.scrollView);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(screenWidth, scrollHeight);
        scrollParams.setMargins(0, margin, 0, 0);
        scrollView.setLayoutParams(scrollParams);

        LinearLayout bottom = (LinearLayout) root.findViewById(R.id.bottomLayout);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(screenWidth, bottomHeight);
        bottomParams.setMargins(0, 0, margin, 0);
        bottom.setLayoutParams(bottomParams);
        bottom.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        bottom.setOrientation(LinearLayout.VERTICAL);


        TextView selectQue = (TextView) root.findViewById(R.id.selectQueTv);
        selectQue.setTextColor(Color.parseColor("#" + themeColor));
        TextStyler.applyTextStyle(context, screenWidth / 18, selectQue, true);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, Color.parseColor("#" + themeColor));
        frame.setShape(GradientDrawable.RECTANGLE);
        frame.setCornerRadius(10);
        selectQue.setBackgroundDrawable(frame);


        nextButton = (TextView) root.findViewById(R.id.doneBtn);
        // The next button is 150 px wide on any screen and half the bottom row tall, which is 120
        // px at 1920 tall.
        LinearLayout.LayoutParams nextButtonParams = new LinearLayout.LayoutParams(150, (bottomHeight / 2));
        nextButtonParams.setMargins(0, 0, margin, 0);
        nextButton.setLayoutParams(nextButtonParams);
        nextButton.setText(context.getResources().getString(R.string.next));
        TextStyler.applyTextStyle(context, screenWidth / 25, nextButton, true);
        nextButton.setTextColor(Color.parseColor("#" + themeColor));
        nextButton.setGravity(Gravity.CENTER);
        GradientDrawable nextButtonFrame = new GradientDrawable();
        nextButtonFrame.setShape(GradientDrawable.RECTANGLE);
        nextButtonFrame.setCornerRadius(10);
        nextButtonFrame.setStroke(2, Color.parseColor("#" + themeColor));
        nextButton.setBackgroundDrawable(nextButtonFrame);


        RadioGroup rg = (RadioGroup) root.findViewById(R.id.radioGroup);
        int rgCount = rg.getChildCount();
        // Only RadioButton children get the scaled text style; any other child in the group keeps
        // its layout style.
        for (int i = 0; i < rgCount; i++) {
            View child = rg.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton radioBtn = (RadioButton) child;
                TextStyler.applyTextStyle(context, screenWidth / 22, radioBtn, true);
            }
        }


        // The select listener fills the static selectedQuestion and the next listener validates
        // it, so the two work only as a pair.
        rg.setOnCheckedChangeListener(new QuestionSelectListener(this));
        nextButton.setOnClickListener(new QuestionNextListener(this));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Falls back to 1 when getArguments() yields null.
        value = (getArguments() != null) ? getArguments().getInt("val") : 1;
    }

    /**
     * Returns the text of the child at index, or "" when there is no such child or its text is
     * null; QuestionNextListener treats "" as no selection. The child at that index must be a
     * RadioButton, because the cast throws otherwise.
     */
    String getRadioText(int index, RadioGroup rg) {
        RadioButton rb = (RadioButton) rg.getChildAt(index);
        if (rb != null) {
            if (rb.getText() != null) {
                return String.valueOf(rb.getText());
            }
        }
        return "";
    }
}
