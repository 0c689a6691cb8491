package com.lanmelor;

import android.os.SystemClock;
import android.util.SparseLongArray;

import com.hz.stat.bean.EventStat;

/**
 * Statistics events: reportEvent queues an event in EventStatUploader's store, flush sends the
 * queue. markStart/markEnd time a span of a kind (1: the app in the foreground) and report its
 * length in ms as event "use_time_" + kind.
 */
public class EventTimer {
    private static final SparseLongArray sStarts = new SparseLongArray();

    public static void reportEvent(String key, String value) {
        EventStat eventStat = new EventStat();
        eventStat.eventKey = key;
        eventStat.eventParam = value;
        EventStatUploader.getInstance().addEvent(eventStat);
    }

    public static void flush() {
        EventStatUploader.getInstance().loadAndUpload();
    }

    public static synchronized void markStart(int kind) {
        sStarts.put(kind, SystemClock.elapsedRealtime());
    }

    public static synchronized void markEnd(int kind) {
        long start = sStarts.get(kind, -1);
        if (start < 0) {
            return;
        }
        sStarts.delete(kind);
        reportEvent("use_time_" + kind, String.valueOf(SystemClock.elapsedRealtime() - start));
    }

    /** Queues event kind with its value (as reportEvent) and answers once it is queued. */
    public static void sendEvent(int kind, String value, ResultCallback14 callback) {
        reportEvent(String.valueOf(kind), value);
        if (callback != null) {
            callback.onSuccess(value);
        }
    }
}
