/*
 * Handles the next button of the question step: it refuses to continue until a question is
 * selected, and otherwise saves the question and moves the configuration pager on.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.view.View;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.hiddenapps.activities.ConfigureActivity;

class QuestionNextListener implements View.OnClickListener {
    final SecurityQuestionFragment fragment;

    QuestionNextListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // selectedQuestion is the static value that QuestionSelectListener fills; an empty string
        // means no question has been chosen yet, so a toast is shown and the page stays.
        if (SecurityQuestionFragment.selectedQuestion.equals(""))
            Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.pleaseSelectQue), Toast.LENGTH_LONG).show();
        else {
            fragment.prefs.edit().putString("SAVED_SECURITY_QUE", SecurityQuestionFragment.selectedQuestion).apply();
            // The pager moves to index 2 only after the question has been queued for saving under
            // SAVED_SECURITY_QUE.
            ConfigureActivity.viewPager.setCurrentItem(2);
        }
    }
}
