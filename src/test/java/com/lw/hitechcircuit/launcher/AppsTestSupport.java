/*
 * Static helpers shared by the launcher tests. install and uninstall add or take away an app in
 * Robolectric's shadow package manager as an activity that answers the launcher intent.
 * startLauncher builds a fully set-up Launcher and drains the main looper. The look-ups walk a
 * view tree depth first for a tag, a text, the clickable ancestor of a text, a fragment's view or
 * the drawable resource of a wallpaper. Tests call install before startLauncher so the launcher's
 * first load sees the app.
 */
package com.lw.hitechcircuit.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the app tests: apps in the package manager, the launcher, view look-ups.
 */
public class AppsTestSupport {

    /**
     * Registers one package with its label and one activity; nonLocalizedLabel is the label the
     * package manager hands back for it, for example "Alpha".
     */
    public static void install(String pkg, String cls, String label) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        // addActivityIfNotPresent keeps an existing entry, so installing the same component twice
        // leaves one activity.
        shadowOf(pm).addActivityIfNotPresent(new ComponentName(pkg, cls));
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without the MAIN plus LAUNCHER filter the activity would exist, but no launcher query
        // would return it.
        shadowOf(pm).addIntentFilterForActivity(new ComponentName(pkg, cls), filter);
    }

    public static void uninstall(String pkg, String cls) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Removes the activity entry and then the package, the reverse of install.
        shadowOf(pm).removeActivity(new ComponentName(pkg, cls));
        shadowOf(pm).removePackage(pkg);
    }

    public static ActivityController<Launcher> startLauncher() {
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // Runs the start-up work the launcher posted; with frames paused, only what falls due
        // within one second is run.
        idle();
        return controller;
    }

    public static void idle() {
        // Moves the main looper's clock on by one second and runs every task due by then; tasks
        // posted further ahead stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The dashboard shortcut of a slot category, found by its APP_CLASS_NAME tag.
     */
    public static View findSlot(View root, String slot) {
        // Matches both the tag under R.string.APP_CLASS_NAME and isShown, so a tagged view in a
        // hidden page or panel is skipped; the first match in depth-first order wins.
        if (slot.equals(root.getTag(R.string.APP_CLASS_NAME)) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findSlot(((ViewGroup) root).getChildAt(i), slot);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView findText(View root, String text) {
        // contentEquals compares with any CharSequence, including spanned text, and needs the
        // whole text to match; the walk is pre-order and returns null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The nearest view holding the text that reacts to clicks (the button or row around a label).
     */
    public static View clickable(View root, String text) {
        // A missing text, or a chain up to the root with no click listener, ends in an exception
        // instead of null, which fails the calling test.
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The view of the activity's fragment of the given type (a pager page).
     */
    public static View fragmentView(FragmentActivity activity, Class<?> type) {
        // Returns the first fragment of the type, and null if the manager holds none yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * The drawable resource a WallPaperView shows in its image child.
     */
    public static int wallpaperOf(View wallpaper) {
        // Child 0 of the wallpaper view must be an ImageView; the id is the one its drawable's
        // shadow recorded when it was made from a resource.
        return shadowOf(((ImageView) ((ViewGroup) wallpaper).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }
}
