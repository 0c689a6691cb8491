package com.lanmelor;

/** Written from its callers. */

public class AdCache {
    public static AdCache getInstance() {
        return null;
    }

    public static Object cache;
}
