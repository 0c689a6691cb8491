package com.lanmelor;

import android.content.Context;

/**
 * Gives the SDK's shared components for a context; initialize opens the default key-value store
 * the components read their settings from, once.
 */
public class ComponentProvider {
    private static ComponentProvider sInstance;
    private final Context context;
    private boolean initialized;

    private ComponentProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ComponentProvider get(Context context) {
        if (sInstance == null) {
            sInstance = new ComponentProvider(context);
        }
        return sInstance;
    }

    public Context getContext() {
        return context;
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        MmkvStore.getDefaultInstance();
    }
}
