package com.lanmelor;

/** Written from its callers. */

public class ChapterCache {
    public static ChapterCache getInstance() {
        return null;
    }

    public static void save(com.lanmelor.AdInfo4 arg0) {
    }

}
