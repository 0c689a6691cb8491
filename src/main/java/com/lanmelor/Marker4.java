package com.lanmelor;

import org.json.JSONObject;

/**
 * Observer of reported events: each carries the reporting session's id and the event name, some
 * also a JSON payload.
 */
public interface Marker4 {
    void onEvent(long uuid, String event);

    void onEventWithData(long uuid, String event, JSONObject data);
}
