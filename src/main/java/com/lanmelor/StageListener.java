/*
 * Start, stop, pause and resume callbacks, plus a postRunnable hook that does nothing unless
 * overridden.
 */
package com.lanmelor;

public interface StageListener {

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    default void postRunnable(com.lanmelor.AdContainerRunnable arg0) {
    }
}
