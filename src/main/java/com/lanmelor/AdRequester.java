package com.lanmelor;

import com.hz.stat.bean.EventStat;
import com.hz.wzsdk.common.http.DomainPoolManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The statistics SDK's event timer (static members) and the base of its requests: a request names
 * its path and builds its parameters; {@link #request} posts them as JSON to the current API
 * domain and hands the response's decrypted data to the callback.
 */
public abstract class AdRequester {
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
            if(response != null) {
                response.onFail("add event end action fail: " + t.getMessage());
            }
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

    /** The request's parameters: usually {@link #buildBaseParams} plus encrypted user ones in "data". */
    public abstract Map<String, Object> buildParams() throws Throwable;

    /** Path below the API domain, e.g. "/user/api/wz/user/activity". */
    public abstract String getApiPath();

    /** The top-level device parameters every request carries. */
    public Map<String, Object> buildBaseParams() {
        return DeviceParams.buildDeviceParams();
    }

    /** The user parameters that go, encrypted, into "data". */
    public Map<String, Object> buildUserParams() {
        return DeviceParams.buildUserParams();
    }

    public Map<String, Object> getDeviceInfo() {
        return DeviceParams.buildDeviceParams();
    }

    public String getRequestName() {
        return getClass().getSimpleName();
    }

    public static String encryptData(String data, String key) {
        return CryptoUtil.encrypt(data, key);
    }

    public void request(SuccessCallback callback) throws Throwable {
        request(HttpPoster.DECRYPT_KEY, callback);
    }

    public void request(String key, SuccessCallback callback) throws Throwable {
        post(key, null, callback);
    }

    /** As {@link #request(String, SuccessCallback)}, with connect and read timeouts in ms. */
    public void request(String key, int timeout, SuccessCallback callback) throws Throwable {
        Map<String, Object> headers = new HashMap<>();
        headers.put("timeout", timeout);
        post(key, headers, callback);
    }

    /**
     * Blocks until the answer is in; a failed request or an error answer throws. The callback gets
     * the answer's data decrypted with key.
     */
    private void post(String key, Map<String, Object> headers, SuccessCallback callback) throws Throwable {
        String url = DomainPoolManager.getInstance().getCurrentDomain() + getApiPath();
        String data = HttpPoster.httpPost(url, null, new JSONObject(buildParams()).toString(), headers, false);
        if (callback != null) {
            callback.onSuccess(HttpResponseUtils.decryptData(data, key));
        }
    }
}
