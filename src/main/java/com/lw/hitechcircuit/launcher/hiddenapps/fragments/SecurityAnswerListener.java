/*
 * Completes configuration from the answer page. An empty answer gets a toast; otherwise it stores
 * the answer as SAVED_SECURITY_ANS, shows a success toast, sets IS_CONFIGURATION_DONE to true and
 * finishes ConfigureActivity.activity.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.hiddenapps.activities.ConfigureActivity;

class SecurityAnswerListener implements View.OnClickListener {
    final SecurityAnswerFragment fragment;
    final EditText answerField;

    SecurityAnswerListener(SecurityAnswerFragment fragment, EditText answerField) {
        this.fragment = fragment;
        this.answerField = answerField;
    }

    @Override
    public void onClick(View v) {

        // Only the exact empty string is refused; a blank answer such as " " passes and is saved
        // as typed.
        if (answerField.getText().toString().equals(""))
            Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        else {
            fragment.prefs.edit().putString("SAVED_SECURITY_ANS", answerField.getText().toString()).apply();
            Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
            //configuration done now
            fragment.prefs.edit().putBoolean("IS_CONFIGURATION_DONE", true).apply();
            ConfigureActivity.activity.finish();
        }
    }
}
