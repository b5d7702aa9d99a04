/*
 * Builds the change-app dialog as a view tree: a transparent circuit-pattern background holding
 * the app label and two bordered buttons, inside a master layout that the caller places. Every
 * size comes from the passed screen width, and the colour string goes to both the pattern and the
 * button borders. The first button opens the bind-app screen through ChangeAppClickListener. The
 * second shows system app info for the package resolved from the candidate string, through
 * AppInfoClickListener. Both listeners hide the shared launcher dialog layout after acting.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;
import com.lw.hitechcircuit.launcher.customviews.CircuitPatternView;
import com.lw.hitechcircuit.launcher.customviews.SimpleBorderView;

public class ChangeAppView {

    public static RelativeLayout buildChangeAppView(Context context, int screenWidth, String colorVal, String appLabel, String appCandidates) {

        // Padding is a fortieth of the full width, and the usable width loses six paddings: at
        // 1080 px, padding is 27, screenWidth becomes 918 and the dialog height is 459 + 306 =
        // 765.
        final int padding = screenWidth / 40;
        final int fullWidth = screenWidth;
        screenWidth = (screenWidth - padding * 6);
        final int changeAppDialogHeight = (screenWidth / 2 + screenWidth / 3);

        RelativeLayout changeAppMasterLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams changeAppMasterLayoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        changeAppMasterLayout.setLayoutParams(changeAppMasterLayoutParams);

        RelativeLayout changeAppBackground = new CircuitPatternView(context, colorVal);
        // Adding the six paddings back makes the background as wide as the full screen (1080),
        // wider than the 918 px master layout.
        RelativeLayout.LayoutParams changeAppBackgroundParams = new RelativeLayout.LayoutParams(screenWidth + padding * 6, changeAppDialogHeight);
        changeAppBackground.setLayoutParams(changeAppBackgroundParams);
        changeAppBackground.setBackgroundColor(Color.TRANSPARENT);
        changeAppMasterLayout.addView(changeAppBackground);

        // Buttons are five eighths of the reduced width wide and a seventh of that tall: 459 + 114
        // = 573 wide and 573 / 7 = 81 tall.
        final int buttonHeight = ((screenWidth / 2) + (screenWidth / 8)) / 7;
        // Only the app info button's listener uses the resolved package name.
        final String packageName = TextStyler.resolvePackageName(context, appCandidates);

        TextView changeAppLabel = new TextView(context);
        // The label is three quarters of the full width less three paddings (810 - 81 = 729) and
        // sits a sixth of the dialog height down, less half a padding (127 - 13 = 114).
        RelativeLayout.LayoutParams changeAppLabelParams = new RelativeLayout.LayoutParams(fullWidth * 3/4 - padding * 3, changeAppDialogHeight/6);
        changeAppLabel.setLayoutParams(changeAppLabelParams);
        changeAppLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        changeAppLabel.setY(changeAppDialogHeight/6 - padding/2);
        changeAppLabel.setText(appLabel);
        changeAppLabel.setTextColor(Color.WHITE);
        changeAppLabel.setEllipsize(TextUtils.TruncateAt.END);
        changeAppLabel.setMaxLines(1);
        changeAppLabel.setGravity(Gravity.CENTER);
        changeAppBackground.addView(changeAppLabel);
        TextStyler.applyTextStyle(context, screenWidth/14, changeAppLabel, true);

        RelativeLayout changeAppButton = new SimpleBorderView(context, colorVal);
        RelativeLayout.LayoutParams changeAppButtonParams = new RelativeLayout.LayoutParams((screenWidth / 2) + (screenWidth / 8), buttonHeight);
        changeAppButton.setLayoutParams(changeAppButtonParams);
        changeAppButton.setBackgroundColor(Color.TRANSPARENT);
        // Centres the button in the reduced width: 459 - 573 / 2 = 173. Every division is an
        // integer division, done before the value becomes a float.
        float changeAppBtnX = (screenWidth / 2) - (((screenWidth / 2) + (screenWidth / 8)) / 2);
        changeAppButton.setX(changeAppBtnX);
        // The first button's top is at half the dialog height less a twelfth, 382 - 63 = 319.
        changeAppButton.setY(changeAppDialogHeight/2 - changeAppDialogHeight/12);
        changeAppBackground.addView(changeAppButton);

        TextView changeButtonLabel = new TextView(context);
        // Each button label takes seven eighths of the button width less a padding (501 - 27 =
        // 474) and is centred in its button.
        RelativeLayout.LayoutParams changeButtonLabelParams = new RelativeLayout.LayoutParams(((screenWidth / 2) + (screenWidth / 8)) * 7 / 8 - padding, RelativeLayout.LayoutParams.MATCH_PARENT);
        changeButtonLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        changeButtonLabel.setLayoutParams(changeButtonLabelParams);
        changeButtonLabel.setText(context.getResources().getString(R.string.changeApp));
        changeButtonLabel.setTextColor(Color.WHITE);
        changeButtonLabel.setEllipsize(TextUtils.TruncateAt.END);
        changeButtonLabel.setMaxLines(1);
        changeButtonLabel.setGravity(Gravity.CENTER);
        changeAppButton.addView(changeButtonLabel);
        TextStyler.applyTextStyle(context, screenWidth/20, changeButtonLabel, true);
        changeAppButton.setOnClickListener(new ChangeAppClickListener(context));

        RelativeLayout appInfoButton = new SimpleBorderView(context, colorVal);
        RelativeLayout.LayoutParams appInfoButtonParams = new RelativeLayout.LayoutParams((screenWidth / 2) + (screenWidth / 8), buttonHeight);
        appInfoButton.setLayoutParams(appInfoButtonParams);
        appInfoButton.setBackgroundColor(Color.TRANSPARENT);
        changeAppBackground.addView(appInfoButton);
        appInfoButton.setX(changeAppBtnX);
        // The info button sits one and a half button heights below the middle, at 382 + 81 + 40 =
        // 503, which leaves a gap below the first button, whose bottom is at 400.
        appInfoButton.setY(changeAppDialogHeight/2 + (buttonHeight) + (buttonHeight/2));

        TextView appInfoButtonLabel = new TextView(context);
        RelativeLayout.LayoutParams appInfoButtonLabelParams = new RelativeLayout.LayoutParams(((screenWidth / 2) + (screenWidth / 8)) * 7 / 8 - padding, RelativeLayout.LayoutParams.MATCH_PARENT);
        appInfoButtonLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appInfoButtonLabel.setLayoutParams(appInfoButtonLabelParams);
        appInfoButtonLabel.setText(context.getResources().getString(R.string.appInfo));
        appInfoButtonLabel.setTextColor(Color.WHITE);
        appInfoButtonLabel.setEllipsize(TextUtils.TruncateAt.END);
        appInfoButtonLabel.setMaxLines(1);
        appInfoButtonLabel.setGravity(Gravity.CENTER);
        appInfoButton.addView(appInfoButtonLabel);
        TextStyler.applyTextStyle(context, screenWidth/20, appInfoButtonLabel, true);
        appInfoButton.setOnClickListener(new AppInfoClickListener(context, packageName));

        return changeAppMasterLayout;

    }

}
