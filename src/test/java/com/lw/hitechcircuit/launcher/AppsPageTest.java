/*
 * Drives the launcher's apps page under Robolectric with frames paused. Apps are put into the
 * shadow package manager through AppsTestSupport, then the launcher is started, and the page's
 * rows are read back as labels or clicked. The tests check the order of the rows and the intents
 * that a tap and the long-press menu's rows start. They also check that the menu closes on return,
 * on an outside tap and on back, and that the list follows a hide, package broadcasts and a resume
 * after an uninstall. The menu is the shared LauncherConstants.launcherDialogLayout, so each
 * look-up in it must come after a long press.
 */
package com.lw.hitechcircuit.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lw.hitechcircuit.launcher.AppsTestSupport.clickable;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.findText;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.idle;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.install;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.startLauncher;
import static com.lw.hitechcircuit.launcher.AppsTestSupport.uninstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppsPageTest {

    /**
     * With the choreographer paused, frame callbacks run only when a test idles the main looper by
     * a fixed duration.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The list of the apps page: the content of the page's scroll view.
     */
    private static ViewGroup appList() {
        // Reads whichever launcher the static launcherActivity holds, which is the one started
        // last, and takes the view of the first ExtraFragments in its fragment manager.
        ViewGroup page = (ViewGroup) AppsTestSupport.fragmentView((Launcher) Launcher.launcherActivity, ExtraFragments.class);
        // Child 1 of the page root must be the scroll view, and its child 0 is the row container,
        // so any change to the page layout's child order breaks every look-up here.
        return (ViewGroup) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
    }

    private static List<String> labels() {
        List<String> labels = new ArrayList<>();
        ViewGroup list = appList();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must be a ViewGroup with its label TextView at index 1; a row shaped any
            // other way throws ClassCastException.
            labels.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return labels;
    }

    @Test
    public void listsByNameLaunchesAndUninstalls() throws Exception {
        install("org.beta", "org.beta.Main", "Beta");
        install("org.alpha", "org.alpha.Main", "Alpha");
        ActivityController<Launcher> controller = startLauncher();
        Launcher launcher = controller.get();
        List<String> labels = labels();
        // indexOf gives -1 for a missing label, so the check also fails when Alpha is absent; Beta
        // was installed first yet must come after Alpha, so the order follows the label and not
        // the install order.
        assertTrue(labels.indexOf("Alpha") >= 0 && labels.indexOf("Alpha") < labels.indexOf("Beta"));

        // clickable climbs from the label to the nearest ancestor that has a click listener, which
        // is the whole row, and the started intent is taken from the activity shadow's queue.
        clickable(appList(), "Alpha").performClick();
        assertEquals(new ComponentName("org.alpha", "org.alpha.Main"),
                shadowOf(launcher).getNextStartedActivity().getComponent());

        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(clickable(appList(), "Beta").performLongClick());
        View menu = LauncherConstants.launcherDialogLayout;
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertNotNull(findText(menu, "Hide"));
        clickable(menu, "App info").performClick();
        // App info starts an intent whose data is the package URI of the long-pressed app.
        assertEquals("package:org.beta", shadowOf(launcher).getNextStartedActivity().getDataString());
        // Back from the details screen: the menu stays closed.
        controller.pause().stop().restart().start().resume();
        // Runs the work the resume posted, so the menu state is checked after the launcher has
        // fully come back.
        idle();
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());
        // A tap outside the menu and back close it too.
        clickable(appList(), "Beta").performLongClick();
        // A click on the dialog layout itself, outside the menu content, has to close it.
        LauncherConstants.launcherDialogLayout.performClick();
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());
        clickable(appList(), "Beta").performLongClick();
        launcher.onBackPressed();
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());

        clickable(appList(), "Beta").performLongClick();
        clickable(LauncherConstants.launcherDialogLayout, "Uninstall").performClick();
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:org.beta", uninstall.getDataString());

        // Back from the system uninstaller: the resume refreshes the list once.
        uninstall("org.beta", "org.beta.Main");
        // The package is removed from the shadow manager before the resume, so the refresh that
        // the resume triggers no longer sees it.
        controller.pause().stop().restart().start().resume();
        idle();
        assertFalse(labels().contains("Beta"));
        assertTrue(labels().contains("Alpha"));
    }

    @Test
    public void hiddenAppLeavesListAndStaysHiddenAfterRestart() throws Exception {
        install("org.alpha", "org.alpha.Main", "Alpha");
        startLauncher();
        clickable(appList(), "Alpha").performLongClick();
        clickable(LauncherConstants.launcherDialogLayout, "Hide").performClick();
        idle();
        // idle has run the hide by now, so the toast, the list and the menu all show its result.
        assertEquals("App hidden", ShadowToast.getTextOfLatestToast());
        assertFalse(labels().contains("Alpha"));
        assertEquals(View.GONE, LauncherConstants.launcherDialogLayout.getVisibility());

        // A second launcher on the same application reads the same stored hidden state, so Alpha
        // stays out of the list.
        startLauncher();
        assertFalse(labels().contains("Alpha"));
    }

    @Test
    public void packageAddedOrRemovedWhileRunningUpdatesList() throws Exception {
        Launcher launcher = startLauncher().get();
        install("org.gamma", "org.gamma.Main", "Gamma");
        // The install happens before the broadcast, so when idle delivers it, the reload already
        // finds Gamma in the package manager.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.gamma")));
        idle();
        assertTrue(labels().contains("Gamma"));

        uninstall("org.gamma", "org.gamma.Main");
        // Removal is signalled with ACTION_PACKAGE_FULLY_REMOVED, which is sent once the package
        // and its data are gone.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:org.gamma")));
        idle();
        assertFalse(labels().contains("Gamma"));
    }
}
