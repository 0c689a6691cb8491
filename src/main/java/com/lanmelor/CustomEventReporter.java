package com.lanmelor;

import com.hz.stat.bean.CustomEventInfo;

import org.json.JSONArray;

/** Sends one custom event at once, as a one-item event list (EventStatRequest). */
public class CustomEventReporter {
    private static final CustomEventReporter INSTANCE = new CustomEventReporter();

    public static CustomEventReporter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(CustomEventInfo info, ResponseCallback2 callback) {
        try {
            String events = new JSONArray().put(info.toJson()).toString();
            new EventStatRequest(events).request(HttpPoster.DECRYPT_KEY, response -> {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            });
        } catch (Throwable th) {
            HzLogger.errorThrowableDefault("[stat] custom event request fail", th);
            if (callback != null) {
                callback.onFail(th.getMessage());
            }
        }
    }
}
