package com.lanmelor;

/**
 * Receives start, stop, pause and resume notifications.
 */
public interface StageListener {

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    // reader2: members written from their callers
    default void postRunnable(com.lanmelor.AdContainerRunnable arg0) {
    }

    // reader2: end
}
