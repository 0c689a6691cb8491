/*
 * Carries a context and a type so that ConfigLoader.loadConfig can run later through a Callable,
 * such as on an executor, returning whatever that call loads.
 */
package com.lanmelor;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ConfigLoadCallable implements Callable {
    public final Context context;
    public final int type;

    public ConfigLoadCallable(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Object call() {
        return ConfigLoader.loadConfig(this.context, this.type);
    }
}
