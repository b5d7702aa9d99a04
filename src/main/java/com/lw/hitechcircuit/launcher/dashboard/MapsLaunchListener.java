/*
 * Tapping the view asks TextStyler.openApp to open the maps package, using the dashboard's static
 * appContext and its package manager.
 */
package com.lw.hitechcircuit.launcher.dashboard;

import android.view.View;

import com.lw.hitechcircuit.launcher.TextStyler;

class MapsLaunchListener implements View.OnClickListener {
    final DashboardFragment page;

    MapsLaunchListener(DashboardFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onClick(View view) {
        // Arguments in order: context, package manager, an empty string, the package name, and the
        // OPEN_FOR_PACKAGE mode.
        TextStyler.openApp(DashboardFragment.appContext, DashboardFragment.appContext.getPackageManager(), "", "com.google.android.apps.maps", "OPEN_FOR_PACKAGE");
    }
}
