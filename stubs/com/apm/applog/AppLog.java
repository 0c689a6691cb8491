package com.apm.applog;

/**
 * Stand-in for the APM applog SDK's entry (not served by any registry). Its OAID switch is on,
 * as the SDK's default config has it.
 */
public final class AppLog {
    private static volatile boolean sOaidEnabled = true;

    private AppLog() {
    }

    public static boolean isOAIdEnabled() {
        return sOaidEnabled;
    }

    /** Takes one event to report; the stand-in sends nothing. */
    public static void receive(Object event) {
    }
}
