package com.hz.lib.xutil;

import android.app.Application;
import android.content.Context;

import com.hz.lib.xutil.app.ActivityLifecycleHelper;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class XUtil {
    private static Context sContext;
    private static final ActivityLifecycleHelper sLifecycleHelper = new ActivityLifecycleHelper();

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(sLifecycleHelper);
        application.registerActivityLifecycleCallbacks(sLifecycleHelper);
    }

    public static Context getContext() {
        return sContext;
    }

    public static ActivityLifecycleHelper getActivityLifecycleHelper() {
        return sLifecycleHelper;
    }
}
