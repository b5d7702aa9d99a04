/*
 * Keeps SecurityQuestionFragment.selectedQuestion in step with the radio group: on each check
 * change it maps the checked id to a child index and copies that button's text through
 * getRadioText.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.widget.RadioGroup;

import com.lw.hitechcircuit.launcher.R;

class QuestionSelectListener implements RadioGroup.OnCheckedChangeListener {
    final SecurityQuestionFragment fragment;

    QuestionSelectListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        group.getCheckedRadioButtonId();

        // radio1 to radio11 map to child indexes 0 to 10, so the layout must keep these buttons as
        // the group's first eleven children in that order; checking radio3 stores the text of
        // child 2. An unlisted id, including -1 when the check is cleared, leaves the previous
        // question in place.
        switch (checkedId) {
            case R.id.radio1:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(0, group);
                break;
            case R.id.radio2:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(1, group);
                break;
            case R.id.radio3:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(2, group);
                break;
            case R.id.radio4:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(3, group);
                break;
            case R.id.radio5:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(4, group);
                break;
            case R.id.radio6:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(5, group);
                break;
            case R.id.radio7:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(6, group);
                break;
            case R.id.radio8:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(7, group);
                break;
            case R.id.radio9:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(8, group);
                break;
            case R.id.radio10:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(9, group);
                break;
            case R.id.radio11:
                SecurityQuestionFragment.selectedQuestion = fragment.getRadioText(10, group);
                break;
        }

    }
}
