/*
 * String helpers: a pattern for runs of tabs, carriage returns or newlines, a char-based hash and
 * a null-or-empty test.
 */
package com.lanmelor;

import java.util.regex.Pattern;

public final class StringUtils6 {

    public static final Pattern whitespacePattern = Pattern.compile("([\t\r\n])+");

    /**
     * Uses String.hashCode's formula, so "ab" gives 31*97+98 = 3105.
     */
    public static int hash(String tag) {
        int hash = 0;

        if (tag.length() > 0) {
            char[] chars = tag.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                hash = 31 * hash + chars[i];
            }
        }
        return hash;
    }

    public static boolean isEmpty(String tag) {
        return tag == null || tag.length() <= 0;
    }


}
