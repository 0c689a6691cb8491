package com.lanmelor;

/**
 * The reader's debug switch; off in this build, so debug-only logging and checks are skipped.
 */
public final class DebugConfig {
    public static final boolean DEBUG = false;

    private DebugConfig() {
    }
}
