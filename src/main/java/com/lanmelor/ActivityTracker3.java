package com.lanmelor;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, newest first, and the current one (the last started or resumed).
 * Activities are held weakly.
 */
public class ActivityTracker3 {
    private static final ActivityTracker3 INSTANCE = new ActivityTracker3();

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private WeakReference<Activity> mCurrent;

    public static ActivityTracker3 getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        removeActivityKeepCurrent(activity);
        mActivities.add(0, new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity a = mActivities.get(i).get();
            if (a == null || a == activity) {
                mActivities.remove(i);
            }
        }
        if (mCurrent != null && mCurrent.get() == activity) {
            mCurrent = null;
        }
    }

    /** Makes the activity the current one and moves it to the front. */
    public synchronized void updateActivity(Activity activity) {
        mCurrent = new WeakReference<>(activity);
        removeActivityKeepCurrent(activity);
        mActivities.add(0, new WeakReference<>(activity));
    }

    private void removeActivityKeepCurrent(Activity activity) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity a = mActivities.get(i).get();
            if (a == null || a == activity) {
                mActivities.remove(i);
            }
        }
    }

    /** The live activities, newest first. */
    public synchronized List<Activity> getActivities() {
        List<Activity> out = new ArrayList<>();
        for (WeakReference<Activity> ref : mActivities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                out.add(a);
            }
        }
        return out;
    }

    public synchronized Activity getTopActivity() {
        List<Activity> list = getActivities();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The current activity, or null. */
    public synchronized Activity getCurrentPage() {
        return mCurrent == null ? null : mCurrent.get();
    }

    /** The current activity as a context, or the SDK's application context. */
    public Context getContext() {
        Activity current = getCurrentPage();
        return current != null ? current : SdkInitializer3.getContext();
    }
}
