package com.lw.hitechcircuit.launcher;

import android.support.v4.view.ViewPager;

import com.lw.hitechcircuit.launcher.callback.PageCallback;

/**
 * Callback that resets the Homescreen ViewPager to its first page
 *
 */
class PageResetCallback implements PageCallback {
    final Launcher launcher;

    PageResetCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onReset() {
        //Reset ViewPager to first page
        ViewPager viewPager = Launcher.viewPager;
        // The null check covers a reset before the pager exists, and staying on page 0 skips an
        // unneeded page change.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            Launcher.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onOtherClick() {

    }
}
