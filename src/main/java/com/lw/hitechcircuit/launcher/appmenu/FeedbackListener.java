package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.R;

/**
 * Feedback row: an email to the feedback address with the app name as subject, then hides the
 * dialog. Without an email app nothing opens.
 */
class FeedbackListener implements View.OnClickListener {

    final Context context;

    FeedbackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getResources().getString(R.string.feedback_email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        try {
            context.startActivity(emailIntent);
        } catch (Exception e) {}

        if (LauncherConstants.launcherDialogLayout != null) {
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
