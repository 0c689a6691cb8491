package com.lanmelor;

import android.content.Context;

/**
 * What the host app provides to the light browser: the debug switch, the application context,
 * and its own item-action handler and browser bridge. This app provides neither of the last two,
 * so the holders use their defaults.
 */
public final class AppRuntime3 {

    public static final boolean DEBUG = false;

    private AppRuntime3() {
    }

    public static Context getAppContext() {
        return AppDirectories.getContext();
    }

    /**
     * The host's item-action handler, or null when it has none (FactoryHolder then uses the
     * default).
     */
    public static ItemActionHandler createFactory() {
        return null;
    }

    /**
     * The host's browser bridge, or null when it has none (InstanceHolder then uses the default).
     */
    public static BrowserBridge create() {
        return null;
    }

    /** The host's light-browser hooks; this app has none of its own, so they do nothing. */
    public static RuntimeHooks getRuntimeHooks() {
        return RUNTIME_HOOKS;
    }

    private static final RuntimeHooks RUNTIME_HOOKS = new RuntimeHooks() {
    };

    /** The host's scheme-launch reporter; this app has none of its own, so it reports nothing. */
    public static ReportHelper3 getReporter() {
        return REPORTER;
    }

    private static final ReportHelper3 REPORTER = new ReportHelper3() {
    };
}
