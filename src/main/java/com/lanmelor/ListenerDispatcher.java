/*
 * Fans logging and JSON events out to every registered DispatchListener. Each callback walks the
 * listener set and calls the same method on each listener with the arguments unchanged. This lets
 * one dispatcher stand wherever a single EventListener3 or JsonListener is expected. Registration
 * and dispatch share only the listener set.
 */
package com.lanmelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class ListenerDispatcher implements EventListener3, JsonListener {

    /**
     * Copy-on-write set: duplicates are dropped by equals, and iteration follows insertion order
     * over a snapshot. A listener may therefore add or remove listeners during a callback without
     * ConcurrentModificationException, and the change takes effect from the next event.
     */
    public final CopyOnWriteArraySet<DispatchListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(DispatchListener dispatchListener) {
        // Null is skipped here rather than stored.
        if (dispatchListener != null) {
            listeners.add(dispatchListener);
        }
    }

    public void removeListener(DispatchListener dispatchListener) {
        if (dispatchListener != null) {
            listeners.remove(dispatchListener);
        }
    }

    @Override
    public void onLogConfig(JSONObject jsonObject) {
        Iterator<DispatchListener> iterator = listeners.iterator();
        // A listener that throws ends this loop, so later listeners miss the event; every dispatch
        // method below behaves the same way.
        while (iterator.hasNext()) {
            DispatchListener next = iterator.next();
            next.onLogConfig(jsonObject);
        }
    }

    @Override
    public void onJsonEvent(JSONObject jsonObject) {
        Iterator<DispatchListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DispatchListener next = iterator.next();
            next.onJsonEvent(jsonObject);
        }
    }

    @Override
    public void onJsonUpdate(JSONObject jsonObject) {
        Iterator<DispatchListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DispatchListener next = iterator.next();
            next.onJsonUpdate(jsonObject);
        }
    }

    @Override
    public void onEvent(
            @NonNull String category,
            @NonNull String action,
            String label,
            long value,
            long ext,
            String ext1) {
        Iterator<DispatchListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DispatchListener next = iterator.next();
            next.onEvent(category, action, label, value, ext, ext1);
        }
    }

    @Override
    public void onEventV3(@NonNull String ext, @Nullable JSONObject key) {
        Iterator<DispatchListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DispatchListener next = iterator.next();
            next.onEventV3(ext, key);
        }
    }
}
