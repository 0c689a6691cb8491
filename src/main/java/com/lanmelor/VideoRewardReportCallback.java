package com.lanmelor;

/**
 * Hands the answer of a reward video report on: the parsed answer wrapped as a CallbackPayload,
 * or an error when there is no answer.
 */
public class VideoRewardReportCallback implements Callback6 {
    public final Callback7 callback;

    public VideoRewardReportCallback(Callback7 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onError("");
        } else {
            callback.onResult(new CallbackPayload(result));
        }
    }

    @Override
    public void onFailure() {
        if (callback != null) {
            callback.onError("");
        }
    }
}
