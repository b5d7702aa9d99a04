/*
 * Tapping the view switches the launcher's shared static ViewPager to the page at zero-based index
 * 2, which is the third page.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.view.View;

import com.lw.hitechcircuit.launcher.Launcher;

class PageSwitchListener implements View.OnClickListener {
    final DashboardFragment page;

    PageSwitchListener(DashboardFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onClick(View view) {
        Launcher.viewPager.setCurrentItem(2);
    }
}
