/*
 * Runs the hidden-apps feature end to end under Robolectric: first-time setup of a PIN and a
 * security question, the lock screen placed in front of the hidden list, and the path for
 * resetting a forgotten PIN. Each test either reaches the feature from the launcher's settings
 * dialog through tapHiddenAppsRow, or seeds a finished setup with configure first. Each activity
 * that follows is built from the intent the previous one started. Keypads are driven through tap,
 * which fails when a key falls outside the window. State passes between the screens through the
 * shared preferences read into prefs and, for hidden entries, through AppDatabase.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.AppsTestSupport;
import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.customviews.indicator.DashedRingView;
import com.lw.hitechcircuit.launcher.data.AppDatabase;
import com.lw.hitechcircuit.launcher.hiddenapps.fragments.SecurityAnswerFragment;
import com.lw.hitechcircuit.launcher.hiddenapps.fragments.SecurityQuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    /**
     * The app that is installed and then hidden in the list test.
     */
    static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");
    /**
     * The same preferences file the app writes its PIN, question, answer and setup flag to.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // The selected question is a static field, so it is reset here so that a choice made in
        // one test cannot carry over into the next.
        SecurityQuestionFragment.selectedQuestion = "";
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lw.hitechcircuit.launcher", Context.MODE_PRIVATE);
    }

    @Test
    public void firstTapRunsSetup() {
        // No setup has been stored yet, so the row is expected to start ConfigureActivity.
        Intent intent = tapHiddenAppsRow();
        assertEquals(ConfigureActivity.class.getName(), intent.getComponent().getClassName());
        ConfigureActivity configure = Robolectric.buildActivity(ConfigureActivity.class, intent).setup().get();
        idle();

        // The stored PIN shows that CLR dropped the 9: the keys 8, 0, 9, CLR, 7, 2 give "8072",
        // after which the pager moves on to the question page.
        tap(configure, "8", "0", "9", "CLR", "7", "2");
        assertEquals("8072", prefs.getString("SAVED_PASSWORD", ""));
        assertEquals(1, ConfigureActivity.viewPager.getCurrentItem());

        View questionPage = AppsTestSupport.fragmentView(configure, SecurityQuestionFragment.class);
        // Pressing done with no question chosen gives a toast and leaves the pager where it is.
        questionPage.findViewById(R.id.doneBtn).performClick();
        assertEquals("Please select a question", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ConfigureActivity.viewPager.getCurrentItem());
        ((RadioButton) questionPage.findViewById(R.id.radio2)).setChecked(true);
        questionPage.findViewById(R.id.doneBtn).performClick();
        assertEquals(2, ConfigureActivity.viewPager.getCurrentItem());
        assertEquals("In which city were you born?", prefs.getString("SAVED_SECURITY_QUE", ""));

        View answerPage = AppsTestSupport.fragmentView(configure, SecurityAnswerFragment.class);
        // The idle lets layout run, so the title can be checked for a real height and for a bottom
        // edge inside the header's bottom padding.
        idle();
        View title = answerPage.findViewById(R.id.textView3);
        View header = (View) title.getParent();
        assertTrue(title.getHeight() > 0 && title.getY() + title.getHeight() <= header.getHeight() - header.getPaddingBottom());
        assertEquals("In which city were you born?", SecurityAnswerFragment.questionView.getText().toString());
        // An empty answer gives a toast and leaves the setup flag unset.
        answerPage.findViewById(R.id.doneBtn).performClick();
        assertEquals("Please provide an answer", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("IS_CONFIGURATION_DONE", false));
        ((EditText) answerPage.findViewById(R.id.editTextAnswer)).setText("Paris");
        answerPage.findViewById(R.id.doneBtn).performClick();
        // A non-empty answer saves the answer, marks setup as done and finishes the configure
        // activity.
        assertTrue(prefs.getBoolean("IS_CONFIGURATION_DONE", false));
        assertEquals("Paris", prefs.getString("SAVED_SECURITY_ANS", ""));
        assertTrue(configure.isFinishing());
    }

    /**
     * The small screen checks that every key of the lock screen still fits inside the window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pinOpensHiddenAppsList() throws Exception {
        // Setup must already be stored, or the hidden-apps row would start ConfigureActivity
        // again.
        configure();
        AppsTestSupport.install(NOTES.getPackageName(), NOTES.getClassName(), "Notes");
        Intent intent = tapHiddenAppsRow();
        AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication());
        db.open();
        // A hidden entry is keyed as the class name, then "##", then the package name.
        db.hideApp(NOTES.getClassName() + "##" + NOTES.getPackageName());
        db.close();
        assertEquals(HiddenAppsActivity.class.getName(), intent.getComponent().getClassName());

        HiddenAppsActivity hidden = Robolectric.buildActivity(HiddenAppsActivity.class, intent).setup().get();
        // On creation, the hidden-apps activity starts the lock screen in front of itself.
        Intent lockIntent = shadowOf(hidden).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lockIntent.getComponent().getClassName());
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, lockIntent).setup().get();

        // A wrong PIN gives a toast, resets the boxes to "_" and keeps the lock screen open.
        tap(lock, "1", "1", "1", "1");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("_", lock.firstBox.getText().toString());
        assertEquals("_", lock.fourthBox.getText().toString());
        assertFalse(lock.isFinishing());
        // The same key sequence as in setup gives "8072", which unlocks the screen and finishes
        // it.
        tap(lock, "8", "0", "9", "CLR", "7", "2");
        assertTrue(lock.isFinishing());

        // title + one app row
        assertEquals(2, hidden.listLayout.getChildCount());
        View row = AppsTestSupport.clickable(hidden.listLayout, "Notes");
        // A click launches the hidden app itself, and a long click takes its row off the list.
        row.performClick();
        assertEquals(NOTES, shadowOf(hidden).getNextStartedActivity().getComponent());
        row.performLongClick();
        assertEquals(1, hidden.listLayout.getChildCount());
        db.open();
        // The long click also deletes the entry from the database, leaving no hidden apps.
        assertEquals(Collections.emptyList(), db.getHiddenApps());
        db.close();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void forgotPinSetsNewPin() {
        configure();
        // The lock screen is built here without an intent.
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        tap(lock, "Forgot password?");
        Intent resetIntent = shadowOf(lock).getNextStartedActivity();
        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class, resetIntent).setup().get();
        // The reset screen shows the question that was saved during setup.
        assertEquals("In which city were you born?", ((TextView) reset.findViewById(R.id.textView4)).getText().toString());

        ((EditText) reset.findViewById(R.id.editText)).setText("London");
        // A wrong answer gives a toast, shows the hint and starts nothing.
        reset.findViewById(R.id.doneBtn).performClick();
        assertEquals("The answer does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.hintTv).getVisibility());
        assertNull(shadowOf(reset).getNextStartedActivity());

        ((EditText) reset.findViewById(R.id.editText)).setText("paris");
        reset.findViewById(R.id.doneBtn).performClick();
        Intent newPinIntent = shadowOf(reset).getNextStartedActivity();
        assertEquals(ResetPasswordLockScreen.class.getName(), newPinIntent.getComponent().getClassName());
        ResetPasswordLockScreen newPin = Robolectric.buildActivity(ResetPasswordLockScreen.class, newPinIntent).setup().get();
        // With CLR dropping the 1, this key sequence gives the new PIN "5078".
        tap(newPin, "5", "0", "1", "CLR", "7", "8");
        assertEquals("5078", prefs.getString("SAVED_PASSWORD", ""));
        assertEquals("New PIN saved", ShadowToast.getTextOfLatestToast());
        assertTrue(newPin.isFinishing());
        // Saving the new PIN finishes the reset screen as well as the PIN screen.
        assertTrue(reset.isFinishing());

        LockScreenActivity again = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // A fresh lock screen accepts the new PIN.
        tap(again, "5", "0", "7", "8");
        assertTrue(again.isFinishing());
    }

    // ---- helpers ----

    void configure() {
        // apply() updates the in-memory preferences at once, so an activity built straight after
        // this call reads the finished setup.
        prefs.edit().putBoolean("IS_CONFIGURATION_DONE", true).putString("SAVED_PASSWORD", "8072")
                .putString("SAVED_SECURITY_QUE", "In which city were you born?").putString("SAVED_SECURITY_ANS", "Paris").apply();
    }

    static void idle() {
        // One second of main-looper time lets layout and any posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the launcher, opens settings from the centre ring, taps "Hidden apps"; returns the started intent. */
    static Intent tapHiddenAppsRow() {
        // The launcher is built fresh on each call, and the row is then found by its label inside
        // the dialog opened from the ring.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        findRing(launcher.getWindow().getDecorView()).performClick();
        AppsTestSupport.clickable(LauncherConstants.launcherDialogLayout, "Hidden apps").performClick();
        // Choosing a row also hides the settings dialog.
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());
        return shadowOf(launcher).getNextStartedActivity();
    }

    static View findRing(View view) {
        // Returns the first ring that has a click listener, searched depth-first in child order,
        // or null if there is none.
        if (view instanceof DashedRingView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRing(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps each labelled view, checking first that it lies wholly inside the window. */
    static void tap(Activity activity, String... labels) {
        // Idling first runs layout, so the sizes and positions checked below are real ones.
        idle();
        View window = activity.getWindow().getDecorView();
        for (String label : labels) {
            View view = AppsTestSupport.clickable(window, label);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A key that is hidden, has zero height or pokes past any edge of the decor view fails
            // the test before it is clicked.
            assertTrue(label + " outside the window", view.isShown() && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
            view.performClick();
        }
    }
}
