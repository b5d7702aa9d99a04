/*
 * Click handler that passes the fixed values 0 and 1, together with the given preferences, to
 * TextStyler.updatePreferences, then hides the shared launcher dialog if it exists.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.TextStyler;

class ResetPrefsListener implements View.OnClickListener {

    final SharedPreferences preferences;

    ResetPrefsListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        TextStyler.updatePreferences(0, 1, preferences);
        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
