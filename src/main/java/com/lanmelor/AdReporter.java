package com.lanmelor;

/** Written from its callers. */

public class AdReporter {
    public static void logViews(java.util.List<String> arg0) {
    }

    public static void report(String arg0, String arg1) {
    }

}
