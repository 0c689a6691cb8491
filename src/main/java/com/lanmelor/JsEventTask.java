package com.lanmelor;

import android.util.Log;

/** Records that a page's script called a bridge method (eventName), under the bridge's key. */
public class JsEventTask {
    public final StringProvider bridge;
    public String eventName;

    public JsEventTask(StringProvider bridge) {
        this.bridge = bridge;
    }

    public void send() {
        if (bridge != null && AppRuntime3.DEBUG) {
            Log.d("JsEvent", bridge.getKey() + ": " + eventName);
        }
    }
}
