/*
 * Tests the settings panel that the dashboard's centre ring opens in launcherDialogLayout, along
 * with the screens and rebuilds its rows lead to. A row is found by its string resource and tapped
 * through its nearest clickable ancestor, and each tap is judged by the intent the launcher starts
 * next. The theme colour and animation rows open a second panel, settingsDialogLayout. A colour
 * pick, a wallpaper pick or a language pick each end with a new Launcher, which rebuilt() fetches
 * from the static launcherActivity after a resume or a new intent. RatePromptTest reuses the
 * static find, tap and idle helpers.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.AppsTestSupport;
import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.customviews.WallPaperView;
import com.lw.hitechcircuit.launcher.otheractivity.BackGroundWallpaper;
import com.lw.hitechcircuit.launcher.otheractivity.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {

    /**
     * Set once by startLauncher; newIntent and comeBack keep driving this first controller even
     * after a rebuild has made another launcher.
     */
    ActivityController<Launcher> controller;

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Moves the main looper one second ahead and runs the tasks due by then.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Stores the controller so that later lifecycle steps act on this launcher.
     */
    Launcher startLauncher() {
        controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller.get();
    }

    /** Taps the dashboard's centre ring: the settings panel opens. */
    static void openSettings() {
        ((View) Launcher.primaryWidget.getParent()).performClick();
        // The panel must show right after the click, with no idle in between.
        assertEquals(View.VISIBLE, LauncherConstants.launcherDialogLayout.getVisibility());
    }

    /** Every view under root of the given type, in drawing order. */
    static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        // A view is added before its children, so the list follows child order depth first; the
        // caller's list is filled and returned.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Taps the row (or button) whose text is the given string: the text or its nearest clickable parent. */
    static void tap(View root, int stringId) {
        // The label comes from the root's resources, so it is in the same locale as the text on
        // screen.
        String text = root.getResources().getString(stringId);
        for (TextView tv : find(root, TextView.class, new ArrayList<TextView>())) {
            // Only the first text equal to the label is used, and the climb stops at the first
            // ancestor with a click listener.
            if (tv.getText().toString().equals(text)) {
                View v = tv;
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                v.performClick();
                return;
            }
        }
        // The message names the label that no row carried.
        throw new AssertionError("no row " + text);
    }

    /**
     * Opens the panel again for every row, since a row tap closes it; the result is the next
     * started intent from the shadow's queue, or null if the tap started none.
     */
    Intent tapRow(Launcher launcher, int stringId) {
        openSettings();
        tap(LauncherConstants.launcherDialogLayout, stringId);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Runs the rebuild onResume posted. Robolectric's recreate() ends by focusing the new window,
     * which needs a view root that only a frame makes: with paused frames that last step throws
     * NullPointerException after the new launcher is created and resumed.
     */
    static Launcher rebuilt() {
        // At most three tries: an idle that throws is retried, and one that completes ends the
        // loop.
        for (int i = 0; i < 3; i++) {
            try {
                idle();
                break;
            } catch (NullPointerException focusStep) {
                // the new launcher is up; idle again for what the failed step left
            }
        }
        // By now the static launcherActivity refers to the launcher the rebuild created.
        return (Launcher) Launcher.launcherActivity;
    }

    /** A colour pick brings the launcher to the front: paused, new intent, resumed. */
    Launcher newIntent(Intent intent) {
        // The rebuild is only posted by the resume, so the idle inside rebuilt() is what creates
        // the new launcher.
        controller.pause().newIntent(intent).resume();
        return rebuilt();
    }

    /** The user comes back from another screen. */
    Launcher comeBack() {
        // Resumes the first controller, which was paused when the other screen opened; its
        // onResume posts the rebuild.
        controller.resume();
        return rebuilt();
    }

    static int centreColor() {
        // Child 1 of the ring's parent is the coloured circle, and its GradientDrawable colour is
        // read as the default of its colour state list.
        View circle = ((ViewGroup) Launcher.primaryWidget.getParent()).getChildAt(1);
        return ((GradientDrawable) circle.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void rowsStartWhatTheyName() {
        // another app is the default home, so the "make default" row shows
        ResolveInfo otherHome = new ResolveInfo();
        // A HOME query now resolves to another app, so the launcher is not the default and the
        // make-default row appears.
        otherHome.activityInfo = new ActivityInfo();
        otherHome.activityInfo.packageName = "com.other.home";
        otherHome.activityInfo.name = "com.other.home.Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), otherHome);
        Launcher launcher = startLauncher();
        openSettings();
        // panel > patterned background > [title, divider, ...]: the divider is 1 px like the other separators
        ViewGroup background = (ViewGroup) ((ViewGroup) ((ViewGroup) LauncherConstants.launcherDialogLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Child 1 of the background is the divider, and its height must be exactly 1.
        assertEquals(1, background.getChildAt(1).getLayoutParams().height);
        Intent intent = tapRow(launcher, R.string.moreApp);
        assertEquals("market://search?q=pub:Hi-Tech%20Circuit%20Apps", intent.getDataString());
        // The panel closes once a row has started its screen.
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());

        intent = tapRow(launcher, R.string.share);
        // Share goes through a chooser instead of a direct send.
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        intent = tapRow(launcher, R.string.rateUs);
        assertEquals("market://details?id=com.lw.hitechcircuit.launcher", intent.getDataString());
        intent = tapRow(launcher, R.string.feedback);
        // Feedback is an email intent with the app's name as its subject.
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:feedback@example.com", intent.getDataString());
        assertEquals("Hi-Tech Circuit Launcher", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        intent = tapRow(launcher, R.string.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy-policy", intent.getDataString());
        intent = tapRow(launcher, R.string.make_default_launcher);
        // Make default opens the system's home settings screen.
        assertEquals(Settings.ACTION_HOME_SETTINGS, intent.getAction());
        intent = tapRow(launcher, R.string.background);
        assertEquals(BackGroundWallpaper.class.getName(), intent.getComponent().getClassName());
        intent = tapRow(launcher, R.string.language);
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void swatchAndCustomColourRebuildTheDashboard() {
        Launcher launcher = startLauncher();
        tapRow(launcher, R.string.themeColor);
        assertEquals(View.VISIBLE, LauncherConstants.settingsDialogLayout.getVisibility());
        View swatch = null;
        // Keeps the last clickable view whose GradientDrawable background has the colour FF5E3A.
        for (View v : find(LauncherConstants.settingsDialogLayout, View.class, new ArrayList<View>())) {
            if (v.getBackground() instanceof GradientDrawable && v.hasOnClickListeners()
                    && ((GradientDrawable) v.getBackground()).getColor().getDefaultColor() == Color.parseColor("#FF5E3A")) {
                swatch = v;
            }
        }
        swatch.performClick();
        SharedPreferences prefs = launcher.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        // The colour is stored as six hex digits, with no alpha and no leading #.
        assertEquals("FF5E3A", prefs.getString("THEME_COLOR", null));
        assertEquals(View.GONE, LauncherConstants.settingsDialogLayout.getVisibility());
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());

        // The pick starts the launcher itself to bring it to the front, and that intent is
        // replayed through newIntent.
        Intent toFront = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), toFront.getComponent().getClassName());
        Launcher rebuilt = newIntent(toFront);
        // A different object shows the dashboard was rebuilt and not just repainted.
        assertNotSame(launcher, rebuilt);
        // The centre shows the stored colour with alpha 0x99 in front: FF5E3A becomes 99FF5E3A.
        assertEquals(Color.parseColor("#99FF5E3A"), centreColor());

        // custom colour: the picker's bars set 12 34 56
        tapRow(rebuilt, R.string.themeColor);
        // Custom opens an AlertDialog; bars 0, 1 and 2 set the first, second and third hex pair,
        // so 0x12, 0x34 and 0x56 store 123456 once OK is pressed.
        tap(LauncherConstants.settingsDialogLayout, R.string.custom);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = find(picker.getWindow().getDecorView(), SeekBar.class, new ArrayList<SeekBar>());
        bars.get(0).setProgress(0x12);
        bars.get(1).setProgress(0x34);
        bars.get(2).setProgress(0x56);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("123456", prefs.getString("THEME_COLOR", null));
        // The custom pick's launcher intent is replayed the same way; centreColor reads static
        // fields, so the new launcher need not be kept.
        newIntent(shadowOf(rebuilt).getNextStartedActivity());
        assertEquals(Color.parseColor("#99123456"), centreColor());
    }

    @Test
    public void wallpaper7IsShownAfterReturn() {
        Launcher launcher = startLauncher();
        Intent intent = tapRow(launcher, R.string.background);
        // The launcher is paused before the picker is built from the row's intent, as it would be
        // when another activity opens.
        controller.pause();
        ActivityController<BackGroundWallpaper> pickerController = Robolectric.buildActivity(BackGroundWallpaper.class, intent).setup();
        BackGroundWallpaper picker = pickerController.get();
        List<WallPaperView> previews = find(picker.getWindow().getDecorView(), WallPaperView.class, new ArrayList<WallPaperView>());
        // Fifteen previews in child order, so index 6 is the seventh and shows wallpaper_7.
        assertEquals(15, previews.size());
        View preview7 = previews.get(6);
        assertEquals(R.drawable.wallpaper_7, AppsTestSupport.wallpaperOf(preview7));
        ((View) preview7.getParent()).performClick();
        // The pick finishes the picker, which is torn down before the launcher comes back.
        assertTrue(picker.isFinishing());
        pickerController.pause().stop().destroy();

        // The return rebuilds the launcher, and its background then shows wallpaper_7.
        Launcher rebuilt = comeBack();
        assertNotSame(launcher, rebuilt);
        assertEquals(R.drawable.wallpaper_7, AppsTestSupport.wallpaperOf(rebuilt.findViewById(R.id.mainBackGround)));
    }

    @Test
    public void languageIsStoredAndShownInTheRow() {
        Launcher launcher = startLauncher();
        Intent intent = tapRow(launcher, R.string.language);
        controller.pause();
        ActivityController<LanguageActivity> languageController = Robolectric.buildActivity(LanguageActivity.class, intent).setup();
        LanguageActivity languages = languageController.get();
        idle();
        ListView list = languages.findViewById(R.id.listViewLanguage);
        // Item 4 of the list is French; the pick stores both the language code and the display
        // name.
        shadowOf(list).performItemClick(4);
        SharedPreferences prefs = launcher.getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
        assertEquals("fr", prefs.getString("LANGUAGE_CODE", null));
        assertEquals("français (French)", prefs.getString("LANGUAGE_NAME", null));
        assertTrue(languages.isFinishing());
        languageController.pause().stop().destroy();

        Launcher rebuilt = comeBack();
        assertNotSame(launcher, rebuilt);
        openSettings();
        // The stored name only has to appear on some text in the rebuilt panel; |= keeps any
        // match.
        boolean shown = false;
        for (TextView tv : find(LauncherConstants.launcherDialogLayout, TextView.class, new ArrayList<TextView>())) {
            shown |= tv.getText().toString().equals("français (French)");
        }
        assertTrue(shown);
    }

    @Test
    public void animationStopAndStart() {
        Launcher launcher = startLauncher();
        // At start the primary ring runs rotateAnimation and the animator set is running.
        assertSame(Launcher.rotateAnimation, Launcher.primaryWidget.getAnimation());
        assertTrue(Launcher.animatorSet.isStarted());
        tapRow(launcher, R.string.animation);
        assertEquals(View.VISIBLE, LauncherConstants.settingsDialogLayout.getVisibility());
        // Stop clears both rings' view animations, stops the animator set and stores false under
        // ANIMATION_STATUS; the default of true makes a missing key fail.
        tap(LauncherConstants.settingsDialogLayout, R.string.stopAnimation);
        assertNull(Launcher.primaryWidget.getAnimation());
        assertNull(Launcher.secondaryWidget.getAnimation());
        // the centre's pulse stops too
        assertFalse(Launcher.animatorSet.isStarted());
        assertFalse(Launcher.preferences.getBoolean("ANIMATION_STATUS", true));
        assertEquals(View.GONE, LauncherConstants.settingsDialogLayout.getVisibility());

        tapRow(launcher, R.string.animation);
        tap(LauncherConstants.settingsDialogLayout, R.string.startAnimation);
        // Start puts back the same static animation objects and stores true; the default of false
        // makes a missing key fail.
        assertSame(Launcher.rotateAnimation, Launcher.primaryWidget.getAnimation());
        assertSame(Launcher.reverseRotateAnimation, Launcher.secondaryWidget.getAnimation());
        assertTrue(Launcher.animatorSet.isStarted());
        assertTrue(Launcher.preferences.getBoolean("ANIMATION_STATUS", false));
    }
}
