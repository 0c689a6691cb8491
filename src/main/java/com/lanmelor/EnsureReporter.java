/*
 * Sends diagnostic reports to EnsureCollector and ExceptionReporter. The unreachable and ensure
 * paths check only the config manager's ensure switch, while reportThrowable also skips throwables
 * that ExceptionFilter matches.
 */
package com.lanmelor;

import java.util.Map;

public class EnsureReporter {

    /**
     * EnsureInitializer.init() runs each time one of these is constructed.
     */
    public EnsureReporter() {
        EnsureInitializer.init();
    }

    public void reportUnreachable(String str) {
        reportEnsure(str, "EnsureNotReachHere", null);
    }

    public boolean shouldReport(Throwable th) {
        return CrashInit.getConfigManager().isEnsureEnable() && !ExceptionFilter.isFiltered(th);
    }

    public void reportEnsure(String str, String str2, Map<String, String> map) {
        if (!CrashInit.getConfigManager().isEnsureEnable()) {
            return;
        }
        // The stack is taken from the calling thread here, so it covers this method and its
        // callers.
        EnsureCollector.collectStack(Thread.currentThread().getStackTrace(), 5, str, str2, map);
    }

    /**
     * This path checks neither the ensure switch nor the filter.
     */
    public void reportException(String str, Throwable th) {
        ExceptionReporter.report(th, str);
    }

    public void reportThrowable(Throwable th, String str) {
        if (!shouldReport(th)) {
            return;
        }
        EnsureCollector.collectThrowable(th, str, true);
    }
}
