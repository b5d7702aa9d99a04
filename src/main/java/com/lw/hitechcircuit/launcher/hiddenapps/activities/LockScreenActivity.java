/*
 * Builds a four-digit PIN lock screen in code: a title with a key icon, a themed prompt, a framed
 * row of four masked boxes, a forgot-password line and a 3-3-3-2 keypad. Every size comes from the
 * screen's pixel width and height. onDigitEntered fills the boxes left to right, turning "_" into
 * "*" and storing each digit. Once the fourth box is filled, it compares the four digits to the
 * saved password: a match finishes the screen, and a mismatch clears every box and shows a toast.
 * The static activity and context fields point at the live instance and are cleared in onDestroy.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;

public class LockScreenActivity extends Activity {

	/**
	 * Pixel size of the display, written again by every onCreate and shared through these static
	 * fields.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Layout units in pixels, all computed in onCreate from the screen size.
	 */
	int promptWidth;
	int boxRowWidth;
	int keyWidth;
	int keyHeight;
	int smallPadding;
	int largePadding;
	public static String statusBarColor;
	public static String themeColor;
	/**
	 * Digits typed so far, one per slot. Which slot comes next is decided by the box text ("_" is
	 * empty, "*" is filled), not by these strings.
	 */
	String firstTyped = "";
	String secondTyped = "";
	String thirdTyped = "";
	String fourthTyped = "";
	String pendingText = "";
	TextView promptView;
	TextView firstBox;
	TextView secondBox;
	TextView thirdBox;
	TextView fourthBox;
	/**
	 * One sixtieth of the screen width, e.g. 1080 / 60 = 18 pixels.
	 */
	public static int keyUnit;
	public static Context context; // context of this activity
	SharedPreferences prefs; // shared preference
	public static Activity activity; // this activity

	// vibrates briefly
	final void vibrate() {
		// Any exception is printed, not thrown, including one from a null Vibrator.
		try {
			Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrate for 100 milliseconds
			v.vibrate(100);
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}
    /*on back pressed close this screen and activity for hidden apps*/
	public void onBackPressed() {

		// Both screens are finished here, so Back closes the hidden apps screen as well as this
		// one.
		if (HiddenAppsActivity.activity != null) {
			HiddenAppsActivity.activity.finish();
		}

		this.finish();

	}

	/* release the static references so the finished screen can be collected */
	protected void onDestroy() {
		super.onDestroy();
		// The fields are cleared only when they still point at this instance, so a newer
		// instance's onCreate assignment is never nulled out.
		if (activity == this) {
			activity = null;
			context = null;
		}
	}

	/*
	 * Overridden oncreate methods called when this Activity is created first
	 * time
	 */
	protected void onCreate(Bundle savedInstanceState) {

		// hide the title bar

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lock_activity);
        // assign values
		context = this;
		activity = this;
		// Same preference file that ResetPassword reads.
		prefs = context.getSharedPreferences("com.lw.hitechcircuit.launcher",Context.MODE_PRIVATE);

		// get screen height width
		screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;

		// define normal units for dimentions.
		keyUnit = screenWidth / 60;
		// Colors are stored as hex without the '#', which each parseColor call adds. Green and
		// black are the defaults.
		themeColor = prefs.getString("THEME_COLOR", "00FF00");
		statusBarColor = prefs.getString("STATUS_BAR_COLOR", "000000");
		// set status bar color
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
		}

		// define units for geting sizes of each UI compenent...

		promptWidth = (screenWidth / 5) + 20;
		smallPadding = screenWidth / 30;
		largePadding = screenWidth / 10;
		boxRowWidth = screenWidth / 6;
		keyWidth = screenWidth / 3;
		keyHeight = (screenHeight / 2) / 4;

		// setting top layout
		{
			TextView title = (TextView) findViewById(R.id.textViewApp);

			// set title
			title.setText(this.getResources().getString(R.string.openLock));
			// set other params
			title.setEllipsize(TruncateAt.END);
			title.setMaxLines(1);
			TextStyler.applyTextStyle(context, screenWidth / 15, title, true);

			ImageView keyIcon = (ImageView)findViewById(R.id.iVloclApp);
			keyIcon.setImageResource(R.drawable.open_key);
		}

		// setting params for next layout which is used for key pad 
		final LinearLayout keyPad = (LinearLayout) findViewById(R.id.nextLayResetUI);
		// The keypad gets half the height plus largePadding and the box area gets half minus
		// largePadding, so together they cover the whole height, e.g. 1068 + 852 = 1920.
		android.widget.LinearLayout.LayoutParams keyPadParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				((screenHeight / 2) + largePadding));

		keyPadParams.setMargins(0, 0, 0, 0);

		keyPad.setLayoutParams(keyPadParams);

		// this is layout which is used to get prompt and box and hint text
		final LinearLayout boxArea = (LinearLayout) findViewById(R.id.subLayout1);
		android.widget.LinearLayout.LayoutParams boxAreaParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				((screenHeight / 2) - largePadding));
		boxAreaParams.setMargins(0, 0, 0, 0);
		boxArea.setLayoutParams(boxAreaParams);

		// set layout for background layout back image
		final LinearLayout iconBackground = (LinearLayout) findViewById(R.id.imgBackLay);
		// CODE FOR CIRCULAR IMAGE BACKGROUND
		final GradientDrawable ring = new GradientDrawable();
		// Ring stroke is screenWidth / 120, e.g. 9 pixels at 1080 wide.
		ring.setStroke(screenWidth / 120,Color.parseColor("#" + themeColor));
		ring.setShape(GradientDrawable.OVAL);
		ring.setCornerRadius(10);
		iconBackground.setBackgroundDrawable(ring);

		// section for add prompt text view and set params
		promptView = new TextView(context);
		android.widget.LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		promptParams.setMargins(0, 0, 0, 0);
		promptView.setLayoutParams(promptParams);
		promptView.setGravity(Gravity.CENTER);
		promptView.setTextColor(Color.parseColor("#" + themeColor));
		promptView.setText(context.getResources().getString(R.string.pleaseEnterPass));
		promptView.setPadding(0, smallPadding, 0, smallPadding);
		promptView.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
		promptView.setEllipsize(TruncateAt.END);
		promptView.setMaxLines(1);
		TextStyler.applyTextStyle(context, screenWidth / 20, promptView, true);
		/*****************************set box layout params***********************************/
		/*
		 * this box contain four text view in a linear layout which is visible
		 * after click of number of key pad
		 */
		boxArea.addView(promptView);
		/** ************************** create box layout ****************************** */
		final LinearLayout boxLayout = new LinearLayout(context);

		// The box row is the screen width minus boxRowWidth wide and boxRowWidth/2 + boxRowWidth/3
		// tall, each part rounded down, e.g. 900 x (90 + 60) = 150 pixels.
		android.widget.LinearLayout.LayoutParams boxLayoutParams = new LinearLayout.LayoutParams(screenWidth - boxRowWidth,
				boxRowWidth / 2 + boxRowWidth / 3);
		boxLayoutParams.setMargins(0, 0, 0, 0);
		boxLayout.setLayoutParams(boxLayoutParams);
		boxLayout.setGravity(Gravity.CENTER);
		boxLayout.setOrientation(LinearLayout.HORIZONTAL);
		/******* another shape code for background of layout *******/
		final GradientDrawable frame = new GradientDrawable();
		frame.setStroke(2, Color.parseColor("#" + themeColor));
		frame.setShape(GradientDrawable.RECTANGLE);
		frame.setCornerRadius(10);
		boxLayout.setBackgroundDrawable(frame);

		boxArea.addView(boxLayout);
		/******* create box ********/
		firstBox = new TextView(context);

		android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		firstBox.setLayoutParams(lp);
		firstBox.setGravity(Gravity.CENTER);
		firstBox.setTextColor(Color.parseColor("#" + themeColor));
		TextStyler.applyTextStyle(context, screenWidth / 24, firstBox, true);
		// "_" is the empty-slot marker that onDigitEntered tests for, so each box must start with
		// exactly this text.
		firstBox.setText("_");

		boxLayout.addView(firstBox);

		secondBox = new TextView(context);

		android.widget.LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// The second box has margins on both sides and the third on its right, which puts one
		// smallPadding gap between each pair of the four glyphs.
		lp2.setMargins(smallPadding, 0, smallPadding, 0);
		secondBox.setLayoutParams(lp2);
		secondBox.setGravity(Gravity.CENTER);
		secondBox.setTextColor(Color.parseColor("#" + themeColor));
		TextStyler.applyTextStyle(context, screenWidth / 24, secondBox, true);
		secondBox.setText("_");

		boxLayout.addView(secondBox);

		thirdBox = new TextView(context);

		android.widget.LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp3.setMargins(0, 0, smallPadding, 0);
		thirdBox.setLayoutParams(lp3);
		thirdBox.setGravity(Gravity.CENTER);
		thirdBox.setTextColor(Color.parseColor("#" + themeColor));
		TextStyler.applyTextStyle(context, screenWidth / 24, thirdBox, true);
		thirdBox.setText("_");

		boxLayout.addView(thirdBox);

		fourthBox = new TextView(context);

		android.widget.LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp4.setMargins(0, 0, 0, 0);
		fourthBox.setLayoutParams(lp4);
		fourthBox.setGravity(Gravity.CENTER);
		fourthBox.setTextColor(Color.parseColor("#" + themeColor));
		TextStyler.applyTextStyle(context, screenWidth / 24, fourthBox, true);
		fourthBox.setText("_");

		boxLayout.addView(fourthBox);
		/**************************** forget password ***************************** */
		android.widget.LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(screenWidth, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		forgotParams.setMargins(0, smallPadding / 2, 0, 0);

		final TextView forgotText = new TextView(context);
		forgotText.setLayoutParams(forgotParams);
		forgotText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		forgotText.setText((context.getResources().getString(R.string.forgotPass)));
		TextStyler.applyTextStyle(context, screenWidth / 25, forgotText, true);
		forgotText.setTextColor(Color.WHITE);
		forgotText.setEllipsize(TruncateAt.END);
		forgotText.setMaxLines(1);

		boxArea.addView(forgotText);

		// The forgot-password listener receives this activity.
		forgotText.setOnClickListener(new ForgotPasswordListener(this));

		// linear layout is used for each row in key pad...

		LinearLayout key_layout1 = new LinearLayout(context);

		int key_layout_height = keyHeight;
		int key_layout_width = keyWidth;

		// Each keypad row is the full screen width and keyHeight tall, so four rows take
		// screenHeight / 2. The container's extra largePadding is left below them.
		LayoutParams lp_key_layout1 = new LayoutParams(screenWidth, key_layout_height);

		key_layout1.setLayoutParams(lp_key_layout1);
		key_layout1.setGravity(Gravity.CENTER);
		key_layout1.setOrientation(LinearLayout.HORIZONTAL);
		keyPad.addView(key_layout1);

		/*************************** add each key to layout *******************************/
	
		LinearLayout keyButton1 = createKeyButton(key_layout1, "1", key_layout_width, key_layout_height);
		keyButton1.setOnClickListener(new Key1Listener(this));

		LinearLayout keyButton2 = createKeyButton(key_layout1, "2", key_layout_width, key_layout_height);
		keyButton2.setOnClickListener(new Key2Listener(this));

		LinearLayout keyButton3 = createKeyButton(key_layout1, "3", key_layout_width, key_layout_height);
		keyButton3.setOnClickListener(new Key3Listener(this));
		/***************************** Linear Layout for key pad *****************************/
		LinearLayout key_layout2 = new LinearLayout(context);

		LayoutParams lp_key_layout2 = new LayoutParams(screenWidth, key_layout_height);
		key_layout2.setLayoutParams(lp_key_layout2);
		key_layout2.setGravity(Gravity.CENTER);
		key_layout2.setOrientation(LinearLayout.HORIZONTAL);
		keyPad.addView(key_layout2);
	
		LinearLayout keyButton4 = createKeyButton(key_layout2, "4", key_layout_width, key_layout_height);
		keyButton4.setOnClickListener(new Key4Listener(this));

		LinearLayout keyButton5 = createKeyButton(key_layout2, "5", key_layout_width, key_layout_height);
		keyButton5.setOnClickListener(new Key5Listener(this));

		LinearLayout keyButton6 = createKeyButton(key_layout2, "6", key_layout_width, key_layout_height);
		keyButton6.setOnClickListener(new Key6Listener(this));

		LinearLayout key_layout3 = new LinearLayout(context);
		LayoutParams lp_key_layout3 = new LayoutParams(screenWidth, key_layout_height);
		key_layout3.setLayoutParams(lp_key_layout3);
		key_layout3.setOrientation(LinearLayout.HORIZONTAL);
		key_layout3.setGravity(Gravity.CENTER);
		keyPad.addView(key_layout3);

		LinearLayout keyButton7 = createKeyButton(key_layout3, "7", key_layout_width, key_layout_height);
		keyButton7.setOnClickListener(new Key7Listener(this));

		LinearLayout keyButton8 = createKeyButton(key_layout3, "8", key_layout_width, key_layout_height);
		keyButton8.setOnClickListener(new Key8Listener(this));

		LinearLayout keyButton9 = createKeyButton(key_layout3, "9", key_layout_width, key_layout_height);
		keyButton9.setOnClickListener(new Key9Listener(this));

		LinearLayout key_layout4 = new LinearLayout(context);

		LayoutParams lp_key_layout4 = new LayoutParams(screenWidth, key_layout_height);
		key_layout4.setLayoutParams(lp_key_layout4);
		key_layout4.setGravity(Gravity.CENTER);
		key_layout4.setOrientation(LinearLayout.HORIZONTAL);
		keyPad.addView(key_layout4);

		// The 0 key is two key widths and the clear key one, so this last row matches the
		// three-key rows above it.
		LinearLayout keyButton0 = createKeyButton(key_layout4, "0", (key_layout_width * 2), key_layout_height);
		keyButton0.setOnClickListener(new Key0Listener(this));

		LinearLayout keyButtonclear = createKeyButton(key_layout4, (context.getResources().getString(R.string.clr)), keyWidth, key_layout_height);
		keyButtonclear.setOnClickListener(new ClearListener(this));

		// Runs last, after every view has been built and added.
		TextStyler.applyTheme(LockScreenActivity.activity);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private LinearLayout createKeyButton(LinearLayout keyLayout, String numberText, int btnWidth, int btnHeight) {
		LinearLayout key = new LinearLayout(context);
		key.setLayoutParams(new LinearLayout.LayoutParams(btnWidth, btnHeight));

		key.setGravity(Gravity.CENTER);
		key.setOrientation(LinearLayout.VERTICAL);
		// A 5-pixel padding on every side spaces neighboring keys apart.
		key.setPadding(5, 5, 5, 5);
		keyLayout.addView(key);

		// number
		TextView number = new TextView(context);
		number.setLayoutParams(new LinearLayout.LayoutParams(btnWidth, btnHeight));
		number.setText(numberText);
		number.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
		number.setGravity(Gravity.CENTER);
		TextStyler.applyTextStyle(context, screenWidth / 18, number, true);
		number.setTextColor(Color.WHITE);
		// Keys are filled with the theme color and labeled in white, unlike the boxes, which use
		// theme-colored text.
		number.setBackgroundColor(Color.parseColor("#" + themeColor));

		key.addView(number);

		return key;
	}

	// records a typed digit and checks the password once four digits are entered
	final void onDigitEntered(String key) {

		// Only the first box still showing "_" is filled, so one call stores at most one digit and
		// slots fill strictly in order.
		if (firstBox.getText().toString().equalsIgnoreCase("_")) {
			firstTyped = key;
			firstBox.setText("*");
		} else if (secondBox.getText().toString().equalsIgnoreCase("_")) {
			secondTyped = key;
			secondBox.setText("*");
		} else if (thirdBox.getText().toString().equalsIgnoreCase("_")) {
			thirdTyped = key;
			thirdBox.setText("*");
		} else if (fourthBox.getText().toString().equalsIgnoreCase("_")) {
			fourthTyped = key;
			fourthBox.setText("*");
		}

		// Checked after the fill, so the password is compared on the same tap that fills the
		// fourth box.
		if (!fourthBox.getText().toString().equalsIgnoreCase("_")) {

			// after typed fourth char
			// check password match
			String savedPassword = prefs.getString("SAVED_PASSWORD", "0000");
			String entered = firstTyped + secondTyped + thirdTyped + fourthTyped;
			// Plain equals, so the comparison is exact.
			if (savedPassword.equals(entered)) {
				closeScreen();
			} else {
				
				// wrong password: clear typed digits
				firstTyped = "";
				secondTyped = "";
				thirdTyped = "";
				fourthTyped = "";
				// again set values according to that
				firstBox.setText("_");
				secondBox.setText("_");
				thirdBox.setText("_");
				fourthBox.setText("_");
				Toast.makeText(getApplicationContext(), context.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();

			}

		}
	}

	/**
	 * Finishes only this activity, whereas onBackPressed also finishes HiddenAppsActivity.
	 */
	private void closeScreen() {
		this.finish();
	}

}
