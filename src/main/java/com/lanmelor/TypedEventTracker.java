package com.lanmelor;

/** Sends one timed event (action code and elapsed time) as a StatEventRequest. */
public class TypedEventTracker {
    private static final TypedEventTracker INSTANCE = new TypedEventTracker();

    public static TypedEventTracker getInstance() {
        return INSTANCE;
    }

    public void reportError(int code, String message, ResponseCallback2 callback) {
        try {
            new StatEventRequest(code, message).request(HttpPoster.DECRYPT_KEY, response -> {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            });
        } catch (Throwable th) {
            HzLogger.errorThrowableDefault("[stat] event action request fail", th);
            if (callback != null) {
                callback.onFail(th.getMessage());
            }
        }
    }
}
