package com.lw.hitechcircuit.launcher;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lw.hitechcircuit.launcher.dashboard.DashboardFragment;
import com.lw.hitechcircuit.launcher.dashboard.ExtraFragments;

/**
 * Page Change and scroll listener specific to Homescreen ViewPager
 */
class LauncherPageListener implements ViewPager.OnPageChangeListener {
    final Launcher launcher;

    LauncherPageListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Hide the extra panel whenever the page is not being dragged
        if(state != ViewPager.SCROLL_STATE_DRAGGING && ExtraFragments.extraPanel != null) {
            // Any state other than dragging, including settling, hides the panel, so it is visible
            // only while a finger moves the pager.
            ExtraFragments.extraPanel.setVisibility(View.GONE);
        }

        //If page scrolling has settled, animation for Battery Percent and Info Panel elements on
        //Dashboard is triggered again
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Each time the pager comes to rest, the battery text counts up again from 0 to the
            // current level.
            if (DashboardFragment.batteryPercentText != null)
                DashboardFragment.animateValue(Launcher.appContext, 0, (int) TextStyler.getBatteryLevel(Launcher.appContext), DashboardFragment.batteryPercentText);

            // The info panel animates only when all six of its views exist; any null skips the
            // animation for this settle.
            if (DashboardFragment.minRow != null && DashboardFragment.maxRow != null && DashboardFragment.avgRow != null
                    && DashboardFragment.wifiText != null && DashboardFragment.bluetoothText != null && DashboardFragment.airplaneText != null) {
                DashboardFragment.animateIn();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
