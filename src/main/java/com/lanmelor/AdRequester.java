package com.lanmelor;

import com.hz.stat.bean.EventStat;

import java.util.HashMap;
import java.util.Map;

public class AdRequester {
    /**
     * Start times in milliseconds, keyed by action; a later markStart for the same action
     * overwrites the earlier one.
     */
    public static final Map<Integer, Long> startTimes = new HashMap<>();

    public static void flushEvents() {
        synchronized (AdRequester.class) {
            EventStatUploader.getInstance().loadAndUpload();
        }
    }

    public static void markStart(int action) {
        markStart(action, null);
    }

    public static void markStart(int action, ResponseCallback2 response) {
        // nanoTime is monotonic but has no fixed origin, so only differences between two such
        // values mean anything.
        startTimes.put(action, System.nanoTime() / 1_000_000);
        if (response != null) {
            response.onSuccess("event action: " + action + "start time update success!");
        }
    }

    public static void addEventEnd(int action) {
        addEventEnd(action, null);
    }

    public static void addEventEnd(int action, ResponseCallback2 response) {
        // Without a prior markStart for this action nothing is reported, and the callback, if
        // given, gets onFail.
        if(startTimes == null || !startTimes.containsKey(action)) {
            if(response != null) {
                response.onFail("event action:" + action + "please call addEventStartAction()!!!");
            }
            return;
        }

        try {
            Long startTime = startTimes.get(action);
            long endTime = System.nanoTime() / 1_000_000;
            // Elapsed milliseconds are sent as decimal text, e.g. start 1000 and end 1250 give
            // "250". The start entry is kept, so a second call measures from the same start.
            reportEnd(action, endTime - startTime + "", response);
        } catch(Throwable t) {
            response.onFail("add event end action fail: " + t.getMessage());
        }
    }

    public static void reportEnd(int action, String time) {
        EventReporter.getInstance().onError(action, time, null);
    }

    public static void reportEnd(int action, String time, ResponseCallback2 callback) {
        EventReporter.getInstance().onError(action, time, callback);
    }

    public static void postEventStat(String eventKey, String eventParam) {
        // The constructor arguments come back as args[0] and args[1] in the same order, so the two
        // must stay aligned.
        AppExecutors.getInstance().executeSerial(new BackgroundWork(eventKey, eventParam) {
            @Override
            public void work(Object... args) {
                String key = (String)args[0];
                String param = (String)args[1];
                EventStat es = new EventStat();
                es.eventKey = key;
                es.eventParam = param;
                EventStatUploader.getInstance().addEvent(es);
            }
        });
    }

    /**
     * On a first run, an event is posted at most once per calendar day for each key and param
     * pair. The last post time is stored under the concatenated pair.
     */
    public static void recordEvent(String eventKey, String eventParam, boolean firstRun) {
        if(!firstRun) {
            postEventStat(eventKey, eventParam);
        } else {
            if(!DateUtils2.isSameDay(MmkvStore.getDefaultInstance().getLong(eventKey + eventParam))) {
                postEventStat(eventKey, eventParam);
                MmkvStore.getDefaultInstance().putLong(eventKey + eventParam, System.currentTimeMillis());
            }
        }
    }
}
