/*
 * Tests the rate card. It counts launcher starts in preferences and shows in the shared
 * launcherDialogLayout once the running index reaches the target index. start() tears down the
 * previous launcher and builds a new one, so each call is one counted start, and it returns
 * whether the layout is showing. Rate or a star opens the store page, and no card shows in the
 * starts the tests make afterwards. Later leaves the target one start ahead, so the card shows
 * again on the next start.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.Launcher;
import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * The store URI that both the rate button and the stars must open.
     */
    static final String STORE_PAGE = "market://details?id=com.lw.hitechcircuit.launcher";

    ActivityController<Launcher> controller;

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** One more start of the launcher (the last one is closed first); true when the rate card shows. */
    boolean start() {
        // Destroying the previous launcher keeps one live launcher, so static fields such as
        // launcherDialogLayout belong to the new one.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(Launcher.class).setup();
        // Runs the posted start-up work, the card included, before visibility is read.
        SettingsPanelTest.idle();
        // The card counts as shown whenever the shared layout is visible, so any other panel shown
        // at start would also read as true.
        return LauncherConstants.launcherDialogLayout.getVisibility() == View.VISIBLE;
    }

    static int prefInt(String key) {
        // -1 marks a missing key, so two missing counters would still compare equal.
        return Launcher.preferences.getInt(key, -1);
    }

    @Test
    public void cardShowsAtTargetAndRateNeverBringsItBack() {
        // The first two starts show nothing; the third reaches the target, and from then on the
        // running index equals the target index.
        assertFalse(start());
        // An interstitial ad object exists after start but reports that it has not loaded.
        assertNotNull(Launcher.interstitialAd);
        assertFalse(Launcher.interstitialAd.isLoaded());
        assertFalse(start());
        assertTrue(start());
        assertEquals(prefInt("APP_RATER_TARGET_INDEX"), prefInt("APP_RATER_RUNNING_INDEX"));

        // the button's text is the last "rate us" on the card (the first is its title)
        String rateUs = controller.get().getString(R.string.rateUs);
        View button = null;
        // The loop keeps the last match, so with the title first and the button last, the button's
        // text is chosen, and the click goes to its parent.
        for (TextView tv : SettingsPanelTest.find(LauncherConstants.launcherDialogLayout, TextView.class, new ArrayList<TextView>())) {
            if (tv.getText().toString().equals(rateUs)) button = (View) tv.getParent();
        }
        button.performClick();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());
        // Four more starts after rating show no card.
        for (int i = 0; i < 4; i++) {
            assertFalse(start());
        }
    }

    @Test
    public void laterHidesTheCardUntilTheStoredStarts() {
        start();
        start();
        assertTrue(start());
        SettingsPanelTest.tap(LauncherConstants.launcherDialogLayout, R.string.remindLater);
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());
        // Later must leave the target one start ahead: with the running index at n, the target
        // becomes n + 1, and the next start shows the card.
        int startsLeft = prefInt("APP_RATER_TARGET_INDEX") - prefInt("APP_RATER_RUNNING_INDEX");
        assertEquals(1, startsLeft);
        assertTrue(start());

        // the stars rate too
        List<ImageView> stars = SettingsPanelTest.find(LauncherConstants.launcherDialogLayout, ImageView.class, new ArrayList<ImageView>());
        // There must be exactly five star images, and the click goes to the parent of the third
        // one.
        assertEquals(5, stars.size());
        ((View) stars.get(2).getParent()).performClick();
        assertEquals(STORE_PAGE, shadowOf(controller.get()).getNextStartedActivity().getDataString());
        // After rating with a star, the next start shows no card.
        assertFalse(start());
    }
}
