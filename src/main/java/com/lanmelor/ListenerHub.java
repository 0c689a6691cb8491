/*
 * A lazily created singleton that is itself a Marker4 and forwards every onEvent and
 * onEventWithData call to each registered listener in turn.
 */
package com.lanmelor;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class ListenerHub implements Marker4 {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built hub.
     */
    public static volatile ListenerHub sInstance;
    /**
     * Iteration runs over a snapshot, so listeners may add or remove themselves during dispatch;
     * adding an equal listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<Marker4> mListeners = new CopyOnWriteArraySet<>();

    public static ListenerHub getInstance() {
        if (sInstance == null) {
            synchronized (ListenerHub.class) {
                if (sInstance == null) {
                    sInstance = new ListenerHub();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onEvent(long uuid, String event) {
        for (Marker4 listener : mListeners) {
            listener.onEvent(uuid, event);
        }
    }

    @Override
    public void onEventWithData(long uuid, String event, JSONObject data) {
        for (Marker4 listener : mListeners) {
            listener.onEventWithData(uuid, event, data);
        }
    }

    public void removeListener(Marker4 listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void addListener(Marker4 listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }
}
