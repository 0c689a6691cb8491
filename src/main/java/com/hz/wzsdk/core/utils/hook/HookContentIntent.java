package com.hz.wzsdk.core.utils.hook;

import android.content.Context;

import com.hz.lib.xutil.XUtil;

/**
 * Keeps the application context for the SDK's content-provider intents (the shared token and
 * notification provider), taken once XUtil has it.
 */
public class HookContentIntent {
    private static Context sContext;

    public static void attachContext() {
        if (sContext == null && XUtil.getContext() != null) {
            sContext = XUtil.getContext().getApplicationContext();
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
