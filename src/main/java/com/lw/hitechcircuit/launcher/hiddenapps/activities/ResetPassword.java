/*
 * Shows the saved security question in a framed view and checks the typed answer against the saved
 * answer, ignoring case. Done starts ResetPasswordLockScreen on a match. On a mismatch it shows
 * the hint view and a toast, and tapping the hint reveals the answer's first character. The back
 * image finishes the screen. Colors and sizes are set in code from the same preference file and
 * screen-width fractions as the lock screen.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;

/**
 * One onClick handles the back image, the done button and the hint view, dispatching on the
 * clicked view's id.
 */
public class ResetPassword extends Activity implements OnClickListener {

	EditText answerField;
	TextView questionView;
	TextView doneButton;
	TextView hintView;
	ImageView backButton;
	public static int screenWidth;
	public static int screenHeight;
	public static String statusBarColor;
	/**
	 * Static fields are overwritten by each onCreate. currentActivity is passed to applyTheme at
	 * the end of onCreate.
	 */
	public static Activity currentActivity;
	SharedPreferences prefs;
	Context context; // context of this activity
	public static String themeColor;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password);
		currentActivity = this;
		context = this;
		prefs = getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
		// get screen height width
		screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		// Hex colors are stored without the '#', which each parseColor call adds.
		themeColor = prefs.getString("THEME_COLOR", "00FF00");
		statusBarColor = prefs.getString("STATUS_BAR_COLOR", "000000");
		// set status bar color 
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
		}

		// set layout and other parameter used for show hel layout
		TextView titleView = (TextView) findViewById(R.id.textView);
		titleView.setEllipsize(TruncateAt.END);
		titleView.setMaxLines(1);
		TextStyler.applyTextStyle(context, screenWidth / 10, titleView, true);
		answerField = (EditText) findViewById(R.id.editText);
		TextStyler.applyTextStyle(context, screenWidth / 18, answerField, true);
		questionView = (TextView) findViewById(R.id.textView4);
		doneButton = (TextView) findViewById(R.id.doneBtn);
		backButton = (ImageView) findViewById(R.id.imageView);
		hintView = (TextView) findViewById(R.id.hintTv);

		hintView.setTextColor(Color.parseColor("#" + themeColor));
		TextStyler.applyTextStyle(context, screenWidth / 21, hintView, true);
		// set listener for click of done and back button then set hint
		doneButton.setOnClickListener(this);
		TextStyler.applyTextStyle(context, screenWidth / 17, doneButton, true);
		backButton.setOnClickListener(this);
		hintView.setOnClickListener(this);

		TextStyler.applyTextStyle(context, screenWidth / 21, hintView, true);
		TextView questionLabel = (TextView) findViewById(R.id.textView2);

		questionLabel.setTextColor(Color.parseColor("#" + themeColor));
		TextStyler.applyTextStyle(context, screenWidth / 15, questionLabel, true);

		TextView answerLabel = (TextView) findViewById(R.id.textView5);
		answerLabel.setTextColor(Color.parseColor("#" + themeColor));

		TextStyler.applyTextStyle(context, screenWidth / 15, answerLabel, true);

		// question background
		final GradientDrawable questionFrame = new GradientDrawable();
		questionFrame.setShape(GradientDrawable.RECTANGLE);
		questionFrame.setCornerRadius(10);
		questionFrame.setStroke(2, Color.parseColor("#" + themeColor));
		questionView.setBackgroundDrawable(questionFrame);

		// answer field background
		final GradientDrawable answerFrame = new GradientDrawable();
		answerFrame.setShape(GradientDrawable.RECTANGLE);
		answerFrame.setCornerRadius(10);
		answerFrame.setStroke(2, Color.parseColor("#" + themeColor));
		answerField.setBackgroundDrawable(answerFrame);

		// done button background
		final GradientDrawable doneFrame = new GradientDrawable();
		doneFrame.setShape(GradientDrawable.RECTANGLE);
		doneFrame.setCornerRadius(10);
		doneFrame.setStroke(2, Color.parseColor("#" + themeColor));
		doneButton.setBackgroundDrawable(doneFrame);

		// which question must appear:
		String question = prefs.getString("SAVED_SECURITY_QUE", "no question");
		// set question text

		questionView.setText(question);
		TextStyler.applyTextStyle(context, screenWidth / 18, questionView, true);

		TextStyler.applyTheme(currentActivity);
	}

	@Override
	public void onClick(final View v) {

		switch (v.getId()) {

			case R.id.imageView: {
				this.finish();
				break;
			}

			case R.id.doneBtn: {

				// Case is ignored, so a stored "Blue" accepts "blue" or "BLUE". A missing key
				// falls back to "none".
				String ansToMatch = prefs.getString("SAVED_SECURITY_ANS", "none");
				if (ansToMatch.equalsIgnoreCase(answerField.getText().toString())) {
					// This screen is not finished, so it stays on the back stack under the reset
					// screen.
					startActivity(new Intent(ResetPassword.this, ResetPasswordLockScreen.class));
				} else {
					// Making the hint view visible exposes its click handler, which reveals part
					// of the answer.
					hintView.setVisibility(View.VISIBLE);
					Toast.makeText(this, getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
				}

				break;
			}
			case R.id.hintTv: {
				// set hint
				String ansToMatch = prefs.getString("SAVED_SECURITY_ANS", "none");
				// Appends only the first character of the stored answer after a space, e.g. "B"
				// for "Blue".
				hintView.setText(this.getResources().getString(R.string.answerHint) + " " + ansToMatch.charAt(0));
				break;

			}
		}

	}

}
