package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.hitechcircuit.launcher.LauncherConstants;

class MarketListener implements View.OnClickListener {

    final Context context;
    final String packageName;

    MarketListener(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        try{
            // Any exception from startActivity, such as no app handling the market scheme, is
            // swallowed, so the dialog still closes.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ packageName)));
        }catch (Exception e){}

        if(LauncherConstants.launcherDialogLayout != null && LauncherConstants.launcherDialogLayout.getVisibility() == View.VISIBLE){
            LauncherConstants.launcherDialogLayout.setVisibility(View.GONE);
        }
    }
}
