package com.bytedance.sdk.component.thread.pool;

/** Stand-in for the CSJ SDK's pool thread: a plain named Thread. */
public class OxThread extends Thread {

    public OxThread(Runnable target, String name) {
        super(target, name);
    }
}
