package com.lanmelor;

import java.util.regex.Pattern;

/**
 * Matches the two-part ids NovelUtility splits on '|': a pay-page url against the pattern half of
 * an ad id, and the two halves of a paid chapter's cid against each other.
 */
public final class AdIdMatcher {

    /** True when text matches the whole regular expression pattern; an empty or invalid pattern matches nothing. */
    public static boolean matches(String text, String pattern) {
        if (text == null || pattern == null || pattern.isEmpty()) {
            return false;
        }
        try {
            return Pattern.compile(pattern).matcher(text).matches();
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the first half matches the second as its pattern. */
    public static boolean matchesPair(String first, String second) {
        return matches(first, second);
    }
}
