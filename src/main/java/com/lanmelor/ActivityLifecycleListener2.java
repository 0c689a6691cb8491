/*
 * Keeps the ActivityTracker3 singleton in step with every activity's lifecycle. A created activity
 * is added to the tracker and passed to updateActivity, a started or resumed one is passed to
 * updateActivity again, and a destroyed one is removed. Creation and pausing also call
 * AdStatUtils.onNetworkConnected.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Capture Foreground and Background status Callbacks for all Activity
 */
public class ActivityLifecycleListener2 implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        HzLogger.debugDefault("[ApplicationLifecycleListener], onActivityCreated(), activity: " + activity.getClass().getName());
        ActivityTracker3.getInstance().addActivity(activity);
        ActivityTracker3.getInstance().updateActivity(activity);
        AdStatUtils.onNetworkConnected();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        HzLogger.debugDefault("[ApplicationLifecycleListener], onActivityStarted(), activity: " + activity.getClass().getName());
        ActivityTracker3.getInstance().updateActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        HzLogger.debugDefault("[ApplicationLifecycleListener], onActivityResumed(), activity: " + activity.getClass().getName());
        ActivityTracker3.getInstance().updateActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdStatUtils.onNetworkConnected();
    }

    /**
     * The tracker is not changed on stop, so a stopped activity stays registered until
     * onActivityDestroyed removes it.
     */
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
}
