package com.lanmelor;

/** Written from its callers. */

public class ServiceImpl implements com.lanmelor.Marker7 {
    public static boolean isEnabled(android.content.Context arg0) {
        return false;
    }

    public static void startService() {
    }

    /** Events reported through onEvent and not yet flushed, as "id json" lines. */
    public final java.util.List<String> pendingEvents = new java.util.ArrayList<String>();

    /** Queues a statistic event until the next flushEvents(). */
    public synchronized void onEvent(String eventId, org.json.JSONObject ext) {
        pendingEvents.add(eventId + " " + (ext == null ? "{}" : ext.toString()));
    }

    /** Writes the queued events to the log and empties the queue. */
    public synchronized void flushEvents() {
        for (String event : pendingEvents) {
            android.util.Log.i("NovelStatistic", event);
        }
        pendingEvents.clear();
    }

}
