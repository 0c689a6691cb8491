package com.lanmelor;

import android.os.Debug;

/**
 * The security environment that the collector sets up on start: whether it ran and whether a
 * debugger was attached then.
 */
public final class SecEnv {
    public static volatile boolean initialized;
    public static volatile boolean debuggerAttached;

    private SecEnv() {
    }

    public static void init() {
        debuggerAttached = Debug.isDebuggerConnected();
        initialized = true;
    }
}
