/*
 * Records the latest lifecycle state of each activity so other code can query it through a static
 * lookup. StateCallbacks writes CREATED, STARTED or RESUMED into its map and removes the entry on
 * destroy. getState reads through the static callbacks field, so nothing is reported until an
 * instance is assigned there.
 */
package com.lanmelor;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event.InitSate;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityStateTracker {

    public static AtomicBoolean registered = new AtomicBoolean(false);

    public static StateCallbacks callbacks;

    @NonNull
    public static InitSate getState(Activity activity) {
        StateCallbacks stateCallbacks = callbacks;
        InitSate state;
        if (stateCallbacks != null) {
            state = stateCallbacks.states.get(activity);
        } else {
            state = null;
        }
        // Falls back to NONE both when no callbacks are installed and when the activity has no
        // entry, for example after it was destroyed.
        return state == null ? InitSate.NONE : state;
    }

    @VisibleForTesting
    public static final class StateCallbacks extends LifecycleCallbacks {
        /**
         * Weak keys let an activity be collected even if its destroy callback never removes it.
         */
        public WeakHashMap<Activity, InitSate> states = new WeakHashMap<>();

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            this.states.put(activity, InitSate.CREATED);
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            this.states.put(activity, InitSate.STARTED);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            this.states.put(activity, InitSate.RESUMED);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            this.states.remove(activity);
        }
    }
}
