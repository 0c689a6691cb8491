package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Registers the application's activities with ActivityTracker3 (once), and gives the hashed
 * device id.
 */
public class AppRegistry {
    private static boolean sRegistered;

    public static synchronized void register(Application application) {
        if (sRegistered || application == null) {
            return;
        }
        sRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityTracker3.getInstance().addActivity(activity);
                ActivityTracker3.getInstance().updateActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityTracker3.getInstance().updateActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker3.getInstance().updateActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker3.getInstance().removeActivity(activity);
            }
        });
    }

    public static String getMd5DeviceId(Context context) {
        return DeviceIdHelper.getMd5DeviceId(context);
    }
}
