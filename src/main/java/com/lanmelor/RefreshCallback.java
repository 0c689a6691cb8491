package com.lanmelor;

/**
 * Lifecycle callback that asks its host to refresh on each onStop and does nothing on onStart.
 */
public class RefreshCallback implements LifecycleCallback {
    public final RefreshHost host;

    public RefreshCallback(RefreshHost view) {
        this.host = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        host.refresh();
    }
}
