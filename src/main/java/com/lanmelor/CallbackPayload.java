package com.lanmelor;

/** The server's answer to a reward video report (SignInManager.reportVideoReward). */

public class CallbackPayload {
    public final Object data;

    public CallbackPayload() {
        this(null);
    }

    public CallbackPayload(Object data) {
        this.data = data;
    }
}
