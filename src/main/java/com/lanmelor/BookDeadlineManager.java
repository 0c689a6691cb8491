package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/** Written from its callers: the shelf books' keep-until times (ms), by gid. */

public class BookDeadlineManager extends com.lanmelor.NovelShelfManager {
    public static final BookDeadlineManager INSTANCE = new BookDeadlineManager();
    public static final Map<Long, Long> deadlines = new HashMap<>();

    public static BookDeadlineManager getInstance() {
        return INSTANCE;
    }

    public static boolean hasDeadline(long arg0) {
        synchronized (deadlines) {
            return deadlines.containsKey(arg0);
        }
    }

    public static void removeDeadline(long arg0, boolean arg1) {
        synchronized (deadlines) {
            deadlines.remove(arg0);
        }
    }

    /** A book whose keep-until time has passed. */
    public static boolean isExpired(long gid) {
        synchronized (deadlines) {
            Long deadline = deadlines.get(gid);
            return deadline != null && deadline < System.currentTimeMillis();
        }
    }

}
