/*
 * Checks how the launcher's pager responds to the home key and to back, starting each test from
 * page 1. A home press is sent as the close-system-dialogs broadcast with a reason extra. The
 * tests expect homekey to move the pager to page 0 while the launcher is started, and expect
 * recentapps or a press while stopped to leave the page alone. Back first closes the shared dialog
 * layout if it shows, and otherwise returns to page 0.
 */
package com.lw.hitechcircuit.launcher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lw.hitechcircuit.launcher.dashboard.DashboardFragment;
import com.lw.hitechcircuit.launcher.dashboard.DashboardStatusTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeAndBackTest {

    ActivityController<Launcher> controller;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        // Launcher.viewPager is static and points at the pager of the launcher built just above;
        // idle lets the page change settle.
        Launcher.viewPager.setCurrentItem(1);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void pressSystemKey(String reason) {
        // The reason extra tells the receiver which key closed the system dialogs: "homekey" for
        // home and "recentapps" for the overview key.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        // Delivers the broadcast and runs whatever its receiver posts.
        idle();
    }

    @Test
    public void homeKeyReturnsToTheDashboardOnlyWhileStarted() {
        pressSystemKey("recentapps");
        assertEquals(1, Launcher.viewPager.getCurrentItem());
        pressSystemKey("homekey");
        assertEquals(0, Launcher.viewPager.getCurrentItem());

        Launcher.viewPager.setCurrentItem(1);
        // After pause and stop the home broadcast must leave page 1 in place.
        controller.pause().stop();
        pressSystemKey("homekey");
        assertEquals(1, Launcher.viewPager.getCurrentItem());
    }

    @Test
    public void backClosesTheSettingsPanelThenReturnsToPageZero() {
        Launcher.viewPager.setCurrentItem(0);
        idle();
        // Opens the settings panel on page 0 so the first back has a panel to close.
        DashboardStatusTest.findByListener(DashboardFragment.rootLayout, "ReplaceLayoutListener").performClick();
        assertEquals(View.VISIBLE, LauncherConstants.launcherDialogLayout.getVisibility());
        // The first back only closes the panel, and the next back, from page 1, returns to page 0.
        controller.get().onBackPressed();
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());

        Launcher.viewPager.setCurrentItem(1);
        controller.get().onBackPressed();
        assertEquals(0, Launcher.viewPager.getCurrentItem());
    }
}
