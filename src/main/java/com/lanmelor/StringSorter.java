package com.lanmelor;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts string arrays in place, using a shared instance that is created lazily. A flag picks the
 * ascending or the descending comparator. Both comparators treat any string that TextUtil.isEmpty
 * accepts as equal to every other string.
 */
public class StringSorter {
    public DescendingComparator mDescendingComparator = new DescendingComparator();
    public AscendingComparator mAscendingComparator = new AscendingComparator();

    public static StringSorter sStringSorter;

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized StringSorter getInstance() {
        if (sStringSorter == null) {
            sStringSorter = new StringSorter();
        }
        return sStringSorter;
    }

    public String[] sort(String[] input, boolean asc) {
        Comparator<String> comparator = asc ? mAscendingComparator : mDescendingComparator;
        // Sorts and returns the same array object, while a null or zero-length array gives null;
        // e.g. {"b","a","c"} with asc false becomes {"c","b","a"}.
        if (comparator != null && input != null && input.length > 0) {
            Arrays.sort(input, comparator);
            return input;
        }
        return null;
    }

    public class DescendingComparator implements Comparator<String> {

        @Override
        public int compare(String s1, String s2) {
            int rv = 0;
            // Returning 0 here makes such a string equal to all others, so where it ends up
            // depends on the array's starting order.
            if (TextUtil.isEmpty(s1) || TextUtil.isEmpty(s2)) {
                return rv;
            }
            rv = s1.compareTo(s2);
            // Negating compareTo reverses the order; e.g. "a" against "b" gives -1 from compareTo
            // and 1 here.
            return rv * -1;
        }
    }

    public class AscendingComparator implements Comparator<String> {

        @Override
        public int compare(String s1, String s2) {
            int rv = 0;
            if (TextUtil.isEmpty(s1) || TextUtil.isEmpty(s2)) {
                return rv;
            }
            return s1.compareTo(s2);
        }
    }
}
