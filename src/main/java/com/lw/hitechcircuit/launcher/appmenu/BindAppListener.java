/*
 * Click handler for the change-app button: it starts BindAppActivity from the given context, then
 * hides the shared launcher dialog when one has been set.
 */
package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;
import com.lw.hitechcircuit.launcher.bindappactivity.BindAppActivity;

class BindAppListener implements View.OnClickListener {

    final Context context;

    BindAppListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, BindAppActivity.class));
        if(LauncherConstants.launcherDialogLayout != null)
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
    }
}
