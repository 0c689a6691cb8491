package com.lanmelor;

/**
 * The lifecycle of a page as a model: it receives the page's start, resume, pause, stop and
 * destroy.
 */
public interface LifecycleModel extends ValueModel, LifecycleListener {
    void onResume();

    void onPause();
}
