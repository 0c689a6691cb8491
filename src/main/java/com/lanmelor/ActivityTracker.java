/*
 * Tracks whether any of the app's activities is started by counting start and stop lifecycle
 * callbacks, and tells registered listeners when that count rises from zero or falls back to it.
 * Only onActivityStarted and onActivityStopped act, and they share startedCount and foreground.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    /**
     * Created on the first addListener call; while it is null, neither callback notifies anyone.
     */
    public List<ForegroundListener> listeners;
    public int startedCount = 0;
    public boolean foreground = false;

    public void addListener(ForegroundListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the first start after a background period notifies listeners, so later starts just
        // raise the count.
        if (!foreground) {
            foreground = true;
            if (listeners != null) {
                for (ForegroundListener listener : listeners) {
                    listener.onForeground();
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Example: A starts (1, onForeground), B starts (2), A stops (1, nothing), B stops (0,
        // onBackground).
        if (startedCount == 0) {
            foreground = false;
            if (listeners != null) {
                for (ForegroundListener listener : listeners) {
                    listener.onBackground();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
