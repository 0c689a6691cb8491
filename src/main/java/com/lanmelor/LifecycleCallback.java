package com.lanmelor;

/** Written from its callers: told when its owner starts and stops. */
public interface LifecycleCallback {
    void onStart();

    void onStop();
}
