/*
 * Builds the final configuration page, where the user types the answer to the chosen security
 * question. onCreateView derives sizes from the screen in pixels, reads THEME_COLOR from the app's
 * private preferences, paints the frames and labels in that color, and hands the answer EditText
 * to a SecurityAnswerListener on the done button. That listener reads this fragment's context and
 * prefs fields, so it works only after onCreateView has set them. onCreate separately stores the
 * "val" argument placed by newInstance.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;

public class SecurityAnswerFragment extends Fragment {
    private static SecurityAnswerFragment instance = new SecurityAnswerFragment();
    /**
     * Public static handle on the question text view; each call to onCreateView replaces it with
     * the newly inflated view.
     */
    public static TextView questionView;
    Bundle savedState;
    /**
     * Pixel sizes set in onCreateView from the display metrics.
     */
    int screenWidth, screenHeight, margin, headerHeight, buttonHeight;
    /**
     * Argument read in onCreate; it is 1 when the fragment has no arguments.
     */
    int value;
    /**
     * Activity context, assigned in onCreateView and later read by SecurityAnswerListener for its
     * toasts.
     */
    Context context;
    SharedPreferences prefs;

    public SecurityAnswerFragment() {
    }

    /**
     * Stores val under the key "val" in a new Bundle handed to setArguments.
     */
    public static SecurityAnswerFragment newInstance(int val) {
        SecurityAnswerFragment fragment = new SecurityAnswerFragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        final View root = inflater.inflate(R.layout.security_que_answer, container, false);

        // On a 1080 by 1920 screen the next lines give headerHeight 384, buttonHeight 240 and
        // margin 36 px.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        headerHeight = screenHeight / 5;
        buttonHeight = screenHeight / 8;
        margin = screenWidth / 30;
        // This is the same preference file that SecurityQuestionFragment and the listeners use, so
        // the theme color, question and answer are all kept together.
        prefs = context.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        // user color
        String selectedColor = prefs.getString("THEME_COLOR", "00FF00");
        LinearLayout mainBg = (LinearLayout) root.findViewById(R.id.backgroundImgAns);
        //main background image
        GradientDrawable ring = new GradientDrawable();
        // Color.parseColor needs the stored value to be hex digits without the leading "#", as in
        // the "00FF00" default; anything else throws IllegalArgumentException. The ring's stroke
        // is screenWidth / 120, which is 9 px at 1080 wide.
        ring.setStroke(screenWidth / 120, Color.parseColor("#" + selectedColor));
        ring.setShape(GradientDrawable.OVAL);
        ring.setCornerRadius(5);
        mainBg.setBackgroundDrawable(ring);
        // Pushes the ring down by screenWidth / 20, which is 54 px at 1080 wide.
        mainBg.setY(screenWidth / 20);

        TextView header = (TextView) root.findViewById(R.id.textView3);
        header.setEllipsize(TextUtils.TruncateAt.END);
        header.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 15, header, true);
        // Header offset is screenWidth / 25 in integer division, 43 px at 1080 wide.
        header.setY(screenWidth / 25);


        TextView selectQueTv = (TextView) root.findViewById(R.id.selectQueTv);
        selectQueTv.setPadding(margin, margin, margin, margin);
        selectQueTv.setTextColor(Color.parseColor("#" + selectedColor));
        selectQueTv.setEllipsize(TextUtils.TruncateAt.END);
        selectQueTv.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 25, selectQueTv, true);


        questionView = (TextView) root.findViewById(R.id.selectQueShowTv);
        // Width is the screen minus one margin on each side, 1008 px at 1080 wide, and setMargins
        // centres the view by that same margin.
        LinearLayout.LayoutParams queParams = new LinearLayout.LayoutParams((screenWidth - (margin * 2)), LinearLayout.LayoutParams.WRAP_CONTENT);
        queParams.setMargins(margin, 0, margin, 0);
        questionView.setLayoutParams(queParams);
        questionView.setEllipsize(TextUtils.TruncateAt.END);
        questionView.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 18, questionView, true);
        GradientDrawable questionFrame = new GradientDrawable();
        // The frames use a fixed 2 px stroke, unlike the ring, whose stroke scales with the
        // screen.
        questionFrame.setStroke(2, Color.parseColor("#" + selectedColor));
        questionFrame.setShape(GradientDrawable.RECTANGLE);
        questionFrame.setCornerRadius(5);
        questionView.setBackgroundDrawable(questionFrame);

        TextView answerLabel = (TextView) root.findViewById(R.id.giveAnsTv);
        answerLabel.setPadding(margin, margin, margin, margin);
        answerLabel.setTextColor(Color.parseColor("#" + selectedColor));
        answerLabel.setEllipsize(TextUtils.TruncateAt.END);
        answerLabel.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 25, answerLabel, true);

        // The answer field gets the same width and margins as the question view above it and is
        // held to one line.
        EditText edit = (EditText) root.findViewById(R.id.editTextAnswer);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams((screenWidth - (margin * 2)), LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.setMargins(margin, 0, margin, 0);
        edit.setLayoutParams(editParams);
        edit.setEllipsize(TextUtils.TruncateAt.END);
        edit.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 18, edit, true);
        GradientDrawable answerFrame = new GradientDrawable();
        answerFrame.setStroke(2, Color.parseColor("#" + selectedColor));
        answerFrame.setShape(GradientDrawable.RECTANGLE);
        answerFrame.setCornerRadius(5);
        edit.setBackgroundDrawable(answerFrame);

        LinearLayout lastLay = (LinearLayout) root.findViewById(R.id.bottomLayoutAns);
        // The bottom row is one margin narrower than the screen and right-aligns its content,
        // which puts the done button at the right edge.
        LinearLayout.LayoutParams lastLayParams = new LinearLayout.LayoutParams((screenWidth - margin), LinearLayout.LayoutParams.WRAP_CONTENT);
        lastLayParams.setMargins(0, margin, 0, 0);
        lastLay.setLayoutParams(lastLayParams);
        lastLay.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        TextView done = (TextView) root.findViewById(R.id.doneBtn);
        GradientDrawable doneFrame = new GradientDrawable();
        doneFrame.setStroke(2, Color.parseColor("#" + selectedColor));
        doneFrame.setShape(GradientDrawable.RECTANGLE);
        doneFrame.setCornerRadius(5);
        done.setBackgroundDrawable(doneFrame);
        done.setEllipsize(TextUtils.TruncateAt.END);
        done.setMaxLines(1);
        TextStyler.applyTextStyle(context, screenWidth / 25, done, true);
        // The listener keeps the EditText itself and reads its text only at click time.
        done.setOnClickListener(new SecurityAnswerListener(this, edit));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is kept in a field before the superclass call; the "val" argument is
        // read after it.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Falls back to 1 when getArguments() yields null; otherwise reads the "val" stored by newInstance.
        value = (getArguments() != null) ? getArguments().getInt("val") : 1;
    }
}
