/*
 * Starts a store search by the publisher name from resources. The launcher dialog layer is hidden
 * afterwards whether or not the search opened.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;

/**
 * More apps row: opens the store's search for this publisher's apps, then hides the dialog.
 */
class MoreAppsListener implements View.OnClickListener {

    final Context context;

    MoreAppsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            String publisher = context.getResources().getString(R.string.publisher_name);
            // Uri.encode escapes spaces and symbols in the name so it stays one query value.
            // Without a store app, startActivity throws and the empty catch drops it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(publisher))));
        } catch (Exception e) {}

        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
