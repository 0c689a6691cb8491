/*
 * Fans each event-stage callback (start, progress, end) out to every registered listener.
 * Listeners sit in a copy-on-write set: a dispatch loop walks a snapshot, so listeners added or
 * removed during a callback don't disturb it. The same listener added twice is stored once.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class CompositeListener2 implements EventStageListener {

    public final CopyOnWriteArraySet<EventStageListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onEventStarted(long eventId, @NonNull String type) {
        // The loop covers the set as it was when the loop began; a listener removed mid-dispatch
        // can still get this call.
        for (EventStageListener listener : listeners) {
            listener.onEventStarted(eventId, type);
        }
    }

    @Override
    public void onEventProgress(long eventId, @NonNull String type, JSONObject info) {
        for (EventStageListener listener : listeners) {
            listener.onEventProgress(eventId, type, info);
        }
    }

    @Override
    public void onEventEnded(long eventId, @NonNull String type, JSONObject info) {
        for (EventStageListener listener : listeners) {
            listener.onEventEnded(eventId, type, info);
        }
    }

    public void addListener(EventStageListener listener) {
        // Null is ignored on both add and remove, so the set never holds null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventStageListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

}
