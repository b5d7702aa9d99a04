package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

/**
 * Click listener for share option in settings panel click listener to share app link
 */

class ShareClickListener implements View.OnClickListener {
    final Context context;

    /**
     * @param context launcher context
     */
    ShareClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        //create share intent to share app link
        Intent sendIntent = new Intent();
        // A plain-text ACTION_SEND with a subject and a message lets any app that accepts shared
        // text receive the link.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Download this launcher");
        String msg = "Give a new style to your phone https://play.google.com/store/apps/details?id=com.lw.hitechcircuit.launcher";
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // The chooser asks the user for a target app on every share instead of reusing a saved
        // default.
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));

        //hide dialog layout
        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
