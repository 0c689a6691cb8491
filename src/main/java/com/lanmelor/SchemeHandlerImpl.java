package com.lanmelor;

/** Written from its callers. */

public class SchemeHandlerImpl {
    public static void openUrlInApp(android.content.Context arg0, String arg1, boolean arg2) {
    }

}
