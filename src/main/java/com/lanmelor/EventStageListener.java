package com.lanmelor;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Told when an event of a type starts, progresses and ends.
 */
public interface EventStageListener {
    void onEventStarted(long eventId, @NonNull String type);

    void onEventProgress(long eventId, @NonNull String type, JSONObject info);

    void onEventEnded(long eventId, @NonNull String type, JSONObject info);
}
