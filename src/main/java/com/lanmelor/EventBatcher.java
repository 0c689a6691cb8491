package com.lanmelor;

import android.content.Context;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * Accumulates events in memory and flushes them to {@link EventStore} in batches.
 * Flush is triggered by: time interval, batch size threshold, or explicit caller request.
 */
public class EventBatcher implements TimeEventListener {
    public long lastFlushTime = 0;
    public final int maxBatchSize = 5;
    /**
     * The 2 minute interval is 120000 ms. Flush fires only once the elapsed time is strictly
     * greater than this.
     */
    public final int flushIntervalMs = 2 * 60 * 1000; // 2 minutes
    public final LinkedList<LogEvent4> events = new LinkedList<LogEvent4>();
    public EventStore store;
    public String key;
    public boolean disabled = false;

    /**
     * Checks whether flush conditions are met and performs it.
     * Flush triggers when any of the following is true:
     * <ul>
     *   <li>{@code requestFlush} is {@code true} — caller explicitly requested flush</li>
     *   <li>Batch size reached {@link #maxBatchSize}</li>
     *   <li>Time since last flush exceeded {@link #flushIntervalMs}</li>
     * </ul>
     *
     * @param now          current timestamp in milliseconds; used to calculate elapsed interval
     * @param requestFlush if {@code true}, flush performed regardless of batch size or interval
     * @return {@code true} if flush was performed, {@code false} if conditions not met
     */
    public boolean flush(long now, boolean requestFlush) {
        int size = events.size();
        // An empty list never flushes, even when a flush is requested. With lastFlushTime starting
        // at 0, the first non-empty check with a wall-clock time exceeds the interval and flushes
        // at once.
        if (size > 0 &&
                (requestFlush || size >= maxBatchSize || now - lastFlushTime > flushIntervalMs)) {
            // The interval restarts here, before saving, so a failed save still delays the next
            // timed flush.
            lastFlushTime = now;

            // Copy the current events and clear the list under the same lock.
            LinkedList<LogEvent4> temp;
            // Copying and clearing in one block gives the store a snapshot that later additions
            // cannot change.
            synchronized (events) {
                temp = new LinkedList<LogEvent4>(events);
                events.clear();
            }
            // Write the copy to storage outside the lock.
            if (!CollectionUtils.isEmpty(temp)) {
                try {
                    // A failed save is dropped. The list is already cleared, so that batch is
                    // lost.
                    store.saveEvents(key, temp);
                } catch (Exception ignored) {

                }
            }
            return true;
        }
        return false;
    }

    /**
     * Adds an event to the in-memory batch.
     * If the internal list already holds 200 or more events, performs a forced flush
     * before adding the new event.
     *
     * @param event event to add to the batch
     */
    public void addEvent(LogEvent4 event) {
        // A forced flush drains the list first, so it never holds more than 200 events.
        if (events.size() >= 200) {
            flush(System.currentTimeMillis(), true);
        }
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * Discards all accumulated events from the in-memory batch without saving to storage.
     * Synchronizes on the internal list.
     */
    public void clear() {
        synchronized (events) {
            events.clear();
        }
    }

    /**
     * Called on each time tick.
     * Triggers a flush check (respecting time interval) unless batcher is disabled.
     *
     * @param now current timestamp in milliseconds
     */
    @Override
    public void onTimeEvent(long now) {
        // While disabled, ticks never flush. Queued events wait for a forced flush or clear().
        if (!disabled) {
            flush(now, false);
        }
    }

    /**
     * Records a new event and adds it to the batch.
     * No-op if batcher is disabled or passed params is {@code null}.
     *
     * @param action     event action identifier
     * @param id         entity identifier associated with the event
     * @param pageParams event parameters as a JSON object; serialized to string for storage
     */
    public void record(String action, String id, JSONObject pageParams) {
        // The timestamp is the wall-clock time at recording, not at flush.
        if (!disabled && pageParams != null) {
            long now = System.currentTimeMillis();
            LogEvent4 event4 = new LogEvent4(key, action, id, pageParams.toString(), now);
            addEvent(event4);
        }
    }

    /** Registers this batcher as a listener in {@link AsyncEventManager}. */
    public void register() {
        AsyncEventManager.getInstance().addListener(this);
    }

    /**
     * Enables or disables event recording.
     *
     * @param disabled {@code true} to disable recording and flushing
     */
    public void setDisabled(boolean disabled) { this.disabled = disabled; }

    public EventBatcher(Context context, String key) {
        store = EventStore.getInstance(context);
        this.key = key;
    }
}
