package com.hz.lib.xutil.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /** Callbacks keyed by a tag, called for every activity of the app. */
    public static class ActivityLifeCallback {
        public void onCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onStarted(Activity activity) {
        }

        public void onResumed(Activity activity) {
        }

        public void onPaused(Activity activity) {
        }

        public void onStopped(Activity activity) {
        }

        public void onDestroyed(Activity activity) {
        }
    }

    private final List<Activity> mActivities = new ArrayList<>();
    private final Map<String, ActivityLifeCallback> mTasks = new LinkedHashMap<>();
    private int mStarted;

    public void addTask(String tag, ActivityLifeCallback callback) {
        mTasks.put(tag, callback);
    }

    public void removeTask(String tag) {
        mTasks.remove(tag);
    }

    private List<ActivityLifeCallback> tasks() {
        return new ArrayList<>(mTasks.values());
    }

    public Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public Activity getPreActivity() {
        return mActivities.size() < 2 ? null : mActivities.get(mActivities.size() - 2);
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRunningForeground() {
        return mStarted > 0;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
        for (ActivityLifeCallback c : tasks()) {
            c.onCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        for (ActivityLifeCallback c : tasks()) {
            c.onStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the current one.
        if (mActivities.remove(activity)) {
            mActivities.add(activity);
        }
        for (ActivityLifeCallback c : tasks()) {
            c.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifeCallback c : tasks()) {
            c.onPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStarted--;
        for (ActivityLifeCallback c : tasks()) {
            c.onStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        for (ActivityLifeCallback c : tasks()) {
            c.onDestroyed(activity);
        }
    }
}
