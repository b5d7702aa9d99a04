/*
 * Starts an ACTION_VIEW intent for the policy address kept in resources, then hides the launcher
 * dialog layer whatever the outcome.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;

/**
 * Privacy policy row: opens the policy page in a browser, then hides the dialog.
 */
class PrivacyPolicyListener implements View.OnClickListener {

    final Context context;

    PrivacyPolicyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // When no installed app handles the intent, startActivity throws and the empty catch
            // swallows it, so the dialog still closes below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.privacy_policy_url))));
        } catch (Exception e) {}

        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
