/*
 * Keeps listeners per activity lifecycle event and calls the listeners of an event when the
 * matching lifecycle callback fires. Each event gets an ArraySet, created lazily by listenersFor.
 * addListener and snapshotListenersFor lock on this instance. Dispatch iterates a copy taken under
 * that lock, so handle can add listeners without disturbing the loop. onDestroy notifies its
 * listeners and then drops the registrations for every event.
 */
package com.lanmelor;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event.ActivityEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleCallbackRegistry implements LifecycleModel {
    public Map<ActivityEvent, Set<ActivityListener>> listenersByEvent = new HashMap(8);

    @NonNull
    public final Set<ActivityListener> listenersFor(ActivityEvent activityEvent) {
        Set<ActivityListener> set = this.listenersByEvent.get(activityEvent);
        if (set != null) {
            return set;
        }
        Set<ActivityListener> arraySet = new ArraySet<>();
        this.listenersByEvent.put(activityEvent, arraySet);
        return arraySet;
    }

    @Override
    public final void onStart() {
        for (ActivityListener activityListener : snapshotListenersFor(ActivityEvent.START)) {
            activityListener.handle();
        }
    }

    @Override
    public final void onResume() {
        for (ActivityListener activityListener : snapshotListenersFor(ActivityEvent.RESUME)) {
            activityListener.handle();
        }
    }

    @Override
    public final void onPause() {
        for (ActivityListener activityListener : snapshotListenersFor(ActivityEvent.PAUSE)) {
            activityListener.handle();
        }
    }

    @Override
    public final void onStop() {
        for (ActivityListener activityListener : snapshotListenersFor(ActivityEvent.STOP)) {
            activityListener.handle();
        }
    }

    @Override
    public final void onDestroy() {
        for (ActivityListener activityListener : snapshotListenersFor(ActivityEvent.DESTROY)) {
            activityListener.handle();
        }
        synchronized (this) {
            // Runs after the DESTROY listeners, so listeners they register are dropped as well.
            this.listenersByEvent.clear();
        }
    }

    @AnyThread
    public final boolean addListener(ActivityEvent activityEvent, ActivityListener activityListener) {
        boolean add;
        synchronized (this) {
            // Returns false when the same listener is already registered for this event, because
            // the set holds no duplicates.
            add = listenersFor(activityEvent).add(activityListener);
        }
        return add;
    }

    @NonNull
    public final List<ActivityListener> snapshotListenersFor(ActivityEvent activityEvent) {
        List<ActivityListener> arrayList;
        // The copy is made under the lock, so the list stays stable while listeners run outside
        // it.
        synchronized (this) {
            Collection listenersFor = listenersFor(activityEvent);
            arrayList = new ArrayList(listenersFor.size());
            Iterator it = listenersFor.iterator();
            while (it.hasNext()) {
                arrayList.add((ActivityListener) it.next());
            }
        }
        return arrayList;
    }
}
