package com.lanmelor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps or drops the strings of a collection that match any of a set of regular expressions.
 */
public class StringListFilter {

    /**
     * Keeps only the values that match at least one of the patterns.
     */
    public static void retainMatching(Collection<String> values, String... patterns) {
        if (patterns.length == 0) {
            return;
        }
        List<String> matches = new ArrayList<>(values.size());
        for (String p : patterns) {
            for (String value : values) {
                if (value.matches(p)) {
                    matches.add(value);
                }
            }
        }
        values.retainAll(matches);
    }

    /**
     * Drops the values that match any of the patterns.
     */
    public static void removeMatching(Collection<String> values, String... patterns) {
        for (String p : patterns) {
            for (Iterator<String> it = values.iterator(); it.hasNext(); ) {
                if (it.next().matches(p)) {
                    it.remove();
                }
            }
        }
    }
}
