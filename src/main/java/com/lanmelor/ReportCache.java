package com.lanmelor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The error messages this process has already reported.
 */
public class ReportCache {
    private static final ReportCache INSTANCE = new ReportCache();

    public final Set<String> reported = Collections.synchronizedSet(new HashSet<String>());

    public static ReportCache getInstance() {
        return INSTANCE;
    }

    public void markReported(String message) {
        if (message != null) {
            reported.add(message);
        }
    }
}
