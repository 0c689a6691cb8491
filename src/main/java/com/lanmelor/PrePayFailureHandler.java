package com.lanmelor;

/** Written from its callers: a pre-pay that failed (bad product, no answer) is told to the message callback. */

public class PrePayFailureHandler {
    public final Callback2<String> messageCallback;

    public PrePayFailureHandler(com.lanmelor.Callback2<String> messageCallback) {
        this.messageCallback = messageCallback;
    }

    public void onFail() {
        if (messageCallback != null) {
            messageCallback.onSuccess("prepay fail");
        }
    }
}
