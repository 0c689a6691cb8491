package com.lanmelor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Listener for activity lifecycle events. ActivityTracker2 passes on every activity callback and
 * the app's foreground/background changes; LifecycleCallbackRegistry runs handle() when the event
 * the listener was bound to happens. Each method does nothing unless overridden.
 */
public interface ActivityListener {
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    default void onActivityStarted(Activity activity) {
    }

    /** The first activity of the app was started. */
    default void onForeground(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    /** The last started activity of the app was stopped. */
    default void onBackground(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    /** Runs the action bound to a lifecycle event. */
    default void handle() {
    }
}
