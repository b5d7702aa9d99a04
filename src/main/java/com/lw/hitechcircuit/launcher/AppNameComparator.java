package com.lw.hitechcircuit.launcher;

import java.text.Collator;
import java.util.Comparator;

import com.lw.hitechcircuit.launcher.model.AppEntry;

/**
 * Compares two apps alphabetically using their names
 *
 */
class AppNameComparator implements Comparator<AppEntry> {
    /**
     * Collator uses the default locale's rules, so names sort by language, not by raw char codes.
     */
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(AppEntry lhs, AppEntry rhs) {
        return collator.compare(lhs.getAppName(), rhs.getAppName());
    }
}
