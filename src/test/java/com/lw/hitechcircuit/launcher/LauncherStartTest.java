/*
 * Builds a launcher with frames paused and checks its first state after one second of main-looper
 * work: page 0, the dashboard's time and battery texts created, eight entries in installedApps and
 * wallpaper_4 as the background.
 */
package com.lw.hitechcircuit.launcher;

import android.os.Looper;

import java.time.Duration;

import com.lw.hitechcircuit.launcher.dashboard.DashboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Before
    public void pauseFrames() {
        // The rings spin for ever: frames come only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void launcherStartsWithDashboard() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, Launcher.viewPager.getCurrentItem());
        assertNotNull(DashboardFragment.timeText);
        assertNotNull(DashboardFragment.batteryPercentText);
        // installedApps is static and only its size is compared, so the check covers the count and
        // not which entries are in it.
        assertEquals(8, Launcher.installedApps.size());
        // wallpaperOf reads the drawable resource of the image child of the background view.
        assertEquals(R.drawable.wallpaper_4, AppsTestSupport.wallpaperOf(launcher.findViewById(R.id.mainBackGround)));
    }
}
