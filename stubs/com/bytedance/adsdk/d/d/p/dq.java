package com.bytedance.adsdk.d.d.p;

/**
 * Stand-in for the CSJ template expression engine's keywords: true, false and null.
 */
public enum dq {
    TRUE, FALSE, NULL;

    /** The keyword the word names, case-insensitively, or null when it names none. */
    public static dq dq(String word) {
        for (dq keyword : values()) {
            if (keyword.name().equalsIgnoreCase(word)) {
                return keyword;
            }
        }
        return null;
    }
}
