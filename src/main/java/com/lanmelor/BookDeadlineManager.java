package com.lanmelor;

/** Written from its callers. */

public class BookDeadlineManager extends com.lanmelor.NovelShelfManager {
    public static BookDeadlineManager getInstance() {
        return null;
    }

    public static boolean hasDeadline(long arg0) {
        return false;
    }

    public static void removeDeadline(long arg0, boolean arg1) {
    }

}
