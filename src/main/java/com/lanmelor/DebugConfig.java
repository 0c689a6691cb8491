package com.lanmelor;

/**
 * The reader's debug switch; off in this build, so debug-only logging and checks are skipped.
 */
public final class DebugConfig {
    public static final boolean DEBUG = false;

    private DebugConfig() {
    }

    /** The component (e.g. "lightBrowser") this switch was made for; the owner is not kept. */
    public String tag;

    public static DebugConfig create(String tag, Object owner) {
        DebugConfig config = new DebugConfig();
        config.tag = tag;
        return config;
    }
}
