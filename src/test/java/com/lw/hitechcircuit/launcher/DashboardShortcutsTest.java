/*
 * Tests the dashboard's app slots, each a view tagged with its category under APP_CLASS_NAME and
 * found with findSlot. A tap starts the installed app the slot resolves to. With none installed,
 * the tap opens a not-found panel in the shared launcherDialogLayout, whose Install row opens the
 * slot's store page and whose Change app row starts BindAppActivity. A long press opens the same
 * layout with App info and Change app. The app picked in BindAppActivity is bound to the
 * long-pressed slot, and the test looks for it on the slot's tags, in the app database and after a
 * restart.
 */
package com.lw.hitechcircuit.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.bindappactivity.BindAppActivity;
import com.lw.hitechcircuit.launcher.data.AppDatabase;
import com.lw.hitechcircuit.launcher.data.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static com.lw.hitechcircuit.launcher.AppsTestSupport.clickable;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.findSlot;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.findText;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.idle;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.install;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardShortcutsTest {

    @Before
    public void pauseFrames() {
        // Frames only advance when a test idles the looper.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void tapStartsInstalledCandidateAndLongPressOffersAppInfo() throws Exception {
        // The second camera candidate is installed, the first is not.
        install("com.android.camera2", "com.android.camera.CameraLauncher", "Camera");
        // Only the camera package is installed, so the other slots have no app to start.
        Launcher launcher = startLauncher().get();
        View root = launcher.getWindow().getDecorView();

        // findSlot skips views that are not shown, so this finds the camera slot on the visible
        // dashboard.
        findSlot(root, "camera").performClick();
        assertEquals(new ComponentName("com.android.camera2", "com.android.camera.CameraLauncher"),
                shadowOf(launcher).getNextStartedActivity().getComponent());

        // The long press must be consumed, which shows a long-click listener handled it.
        assertTrue(findSlot(root, "camera").performLongClick());
        View dialog = LauncherConstants.launcherDialogLayout;
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertNotNull(findText(dialog, "Change app"));
        // App info starts the system details screen for the package the slot resolved to, and it
        // also closes the dialog.
        clickable(dialog, "App info").performClick();
        Intent details = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.android.camera2", details.getDataString());
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void missingAppShowsNotFoundPanelWithStoreAndChangeApp() {
        Launcher launcher = startLauncher().get();
        View root = launcher.getWindow().getDecorView();
        // The dialog view is read once and reused, so the later clicks rely on every panel showing
        // in this same layout.
        View dialog = LauncherConstants.launcherDialogLayout;

        // Nothing is installed, so the phone slot has no app to start and shows the not-found
        // panel instead.
        findSlot(root, "phone").performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertNotNull(findText(dialog, "App not found"));
        clickable(dialog, "Install").performClick();
        // Install starts a store intent whose data is the exact URI defined for this slot.
        assertEquals("market://details?id=com.lw.win10dialer",
                shadowOf(launcher).getNextStartedActivity().getDataString());

        // The settings slot reaches its own store page, not the raw candidate list.
        findSlot(root, "settings").performClick();
        clickable(dialog, "Install").performClick();
        assertEquals("market://details?id=com.google.android.apps.enterprise.cpanel",
                shadowOf(launcher).getNextStartedActivity().getDataString());

        findSlot(root, "settings").performClick();
        clickable(dialog, "Change app").performClick();
        assertEquals(BindAppActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void pickedAppIsBoundToLongPressedSlotAndSurvivesRestart() throws Exception {
        // Installed before the launcher starts, so BindAppActivity has a Snap row to pick.
        install("org.example.snap", "org.example.snap.Main", "Snap");
        Launcher launcher = startLauncher().get();
        findSlot(launcher.getWindow().getDecorView(), "camera").performLongClick();
        clickable(LauncherConstants.launcherDialogLayout, "Change app").performClick();
        assertEquals(BindAppActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Built without the launcher's intent, so the slot to bind can only come from the state
        // the launcher kept from the long press.
        BindAppActivity bind = Robolectric.buildActivity(BindAppActivity.class).setup().get();
        clickable(bind.getWindow().getDecorView(), "Snap").performClick();
        idle();
        assertTrue(bind.isFinishing());

        // The binding key is the class name, then "##", then the package: here
        // org.example.snap.Main##org.example.snap.
        String key = "org.example.snap.Main##org.example.snap";
        View slot = findSlot(launcher.getWindow().getDecorView(), "camera");
        // The live slot on the first launcher is updated in place, with its name and key tags
        // changed and no restart.
        assertEquals("Snap", slot.getTag(R.string.APP_NAME));
        assertEquals(key, slot.getTag(R.string.APP_PACKAGE_NAME));
        AppDatabase db = new AppDatabase(launcher);
        db.open();
        // Row 2 of getAllApps must be the camera slot, with its className holding the slot
        // category and its packageName holding the key, so the row order in the database is
        // checked as well.
        AppInfo row = db.getAllApps().get(2);
        db.close();
        assertEquals("camera", row.getClassName());
        assertEquals(key, row.getPackageName());

        // A new launcher reads the binding back from the database when it starts.
        Launcher restarted = startLauncher().get();
        assertEquals(key, findSlot(restarted.getWindow().getDecorView(), "camera").getTag(R.string.APP_PACKAGE_NAME));
    }
}
