package com.lw.hitechcircuit.launcher.appmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechcircuit.launcher.otheractivity.LanguageActivity;

/**
 * Language Click listener to update the language of the launcher
 */
class LanguageClickListener implements View.OnClickListener {
    final Context context;

    /**
     * @param context launcher context
     */
    LanguageClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Opens LanguageActivity from the stored context. Unlike the share option, no dialog is
        // hidden here.
        context.startActivity(new Intent(context, LanguageActivity.class));
    }
}
