package com.lanmelor;

/** Written from its callers. */

public class ServiceImpl implements com.lanmelor.Marker7 {
    public static boolean isEnabled(android.content.Context arg0) {
        return false;
    }

    public static void startService() {
    }

    /** The reader's web page whose events this service reports (kept weakly). */
    public java.lang.ref.WeakReference<Object> attachedView;

    public void attachView(Object view) {
        attachedView = new java.lang.ref.WeakReference<Object>(view);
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

    /** Download records added through insert, as their column values. */
    public final java.util.List<android.content.ContentValues> insertedRecords = new java.util.ArrayList<android.content.ContentValues>();

    /** Adds a download record (title, description, uri, local path, mime type, size) to the records. */
    public synchronized void insert(android.content.Context context, android.content.ContentValues info, String title,
                                    String description, String localPath, String uri, String mimeType, long totalBytes) {
        android.content.ContentValues values = info != null ? new android.content.ContentValues(info) : new android.content.ContentValues();
        values.put("title", title);
        values.put("description", description);
        values.put("_data", localPath);
        values.put("uri", uri);
        values.put("mimetype", mimeType);
        values.put("total_bytes", totalBytes);
        insertedRecords.add(values);
    }

}
