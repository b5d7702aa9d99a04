package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.support.v4.view.ViewPager;

import com.lw.hitechcircuit.launcher.hiddenapps.fragments.SecurityAnswerFragment;
import com.lw.hitechcircuit.launcher.hiddenapps.fragments.SecurityQuestionFragment;

/**
 * Shows the chosen question on the answer page when it comes up.
 */
class ConfigurePageListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            SecurityAnswerFragment.questionView.setText(SecurityQuestionFragment.selectedQuestion);
        }
    }
}
