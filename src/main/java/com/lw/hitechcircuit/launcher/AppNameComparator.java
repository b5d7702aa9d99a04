/*
 * Orders AppInfo entries by name using a Collator for the default locale, so sorting follows that
 * locale's rules.
 */
package com.lw.hitechcircuit.launcher;

import java.text.Collator;
import java.util.Comparator;

import com.lw.hitechcircuit.launcher.data.AppInfo;

/**
 * Compares two apps alphabetically using their names
 *
 */
public class AppNameComparator implements Comparator<AppInfo> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(AppInfo lhs, AppInfo rhs) {
        // Returns the collator's negative, zero or positive result unchanged.
        return collator.compare(lhs.getName(), rhs.getName());
    }
}
