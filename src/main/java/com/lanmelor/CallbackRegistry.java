package com.lanmelor;

import com.apm.insight.CrashInfoCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's hooks that the crash SDK asks when it handles a crash.
 */
public class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    /** The hooks that add files of their own to a crash. */
    public final List<CrashInfoCallback> crashInfoCallbacks = new CopyOnWriteArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public List<CrashInfoCallback> getCrashInfoCallbacks() {
        return crashInfoCallbacks;
    }
}
