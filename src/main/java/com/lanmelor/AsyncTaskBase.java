package com.lanmelor;

/** Written from its callers. */

public class AsyncTaskBase {
    public static String buildTaskUrl(String arg0, boolean arg1, int arg2, boolean arg3) {
        return null;
    }

    public Object scheduler;
}
