/*
 * Tracks the app's activities through Android lifecycle callbacks and forwards every lifecycle
 * event to the registered listeners. It keeps weak references in creation order, so the newest
 * live activity can be returned. It also counts started activities to detect foreground and
 * background changes: onForeground fires when the count goes from 0 to 1, and onBackground fires
 * when it drops back to 0. getInstance creates the single instance lazily and registers it with
 * the application, so no callbacks arrive before the first getInstance call.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker2 instance;

    public boolean isForeground = false;
    /**
     * Number of activities between onStart and onStop. Switching from A to B starts B (count 2)
     * before A stops (count 1), so the count never reaches 0 and no background event fires.
     */
    public int startedCount;

    /**
     * Weak references let destroyed or unreferenced activities be collected. Entries are appended
     * on creation, so the last entry is the newest activity.
     */
    public LinkedList<WeakReference<Activity>> activityRefs = new LinkedList<>();

    /**
     * Copy-on-write means a listener may add or remove listeners during a dispatch loop without
     * breaking the iteration in progress.
     */
    public CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    public static ActivityTracker2 getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker2.class) {
                if (instance == null) {
                    instance = new ActivityTracker2();
                    // Registration happens inside the lock and only when the instance is first
                    // created, so callbacks are never registered twice.
                    AppGlobals.getApplication().registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRefs.add(new WeakReference<>(activity));
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }
        // The count is raised after listeners get onActivityStarted, so onForeground always
        // follows that start event.
        startedCount++;
        if (startedCount == 1) {
            isForeground = true;
            if (listeners != null && !listeners.isEmpty()) {
                for (ActivityListener listener : listeners) {
                    listener.onForeground(activity);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }
        // As in onActivityStarted, the count changes only after listeners see the stop, so
        // onBackground comes last.
        startedCount--;
        if (startedCount == 0) {
            isForeground = false;
            if (listeners != null && !listeners.isEmpty()) {
                for (ActivityListener listener : listeners) {
                    listener.onBackground(activity);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivitySaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!activityRefs.isEmpty()) {
            int index = -1;
            // The search runs from the newest entry and compares by identity. Entries whose
            // activity was already collected return null, never match, and stay in the list.
            for (int i = activityRefs.size() - 1; i >= 0; i--) {
                Activity actie = activityRefs.get(i).get();
                if (actie == activity) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                activityRefs.remove(index);
            }
        }
        if (listeners != null && !listeners.isEmpty()) {
            for (ActivityListener listener : listeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    /**
     * Returns the newest created, not yet destroyed activity. If that entry's referent was
     * collected, the result is null and earlier entries are not tried.
     */
    public Activity getTopActivity() {
        if (!activityRefs.isEmpty()) {
            WeakReference<Activity> last = activityRefs.getLast();
            if (last != null) {
                return last.get();
            }
        }
        return null;
    }
}
