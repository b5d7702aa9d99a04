/*
 * Supplies the three setup pages by position: a PIN pad at 0, the question picker at 1 and the
 * answer page at 2.
 */
package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lw.hitechcircuit.launcher.hiddenapps.fragments.PinPadFragment;
import com.lw.hitechcircuit.launcher.hiddenapps.fragments.SecurityAnswerFragment;
import com.lw.hitechcircuit.launcher.hiddenapps.fragments.SecurityQuestionFragment;

/**
 * The three setup pages in order.
 */
class ConfigurePagerAdapter extends FragmentStatePagerAdapter {

    ConfigurePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed at three, so getItem is only asked for positions 0-2.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, because FragmentStatePagerAdapter can destroy pages and
        // ask for them again; any position other than 0 or 1 yields the answer page.
        switch (position) {
            case 0:
                return new PinPadFragment();
            case 1:
                return SecurityQuestionFragment.newInstance(position);
            default:
                return SecurityAnswerFragment.newInstance(position);
        }
    }
}
