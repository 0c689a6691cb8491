/*
 * On the destroy event, drops the host's pending content callback and clears its view model store.
 * The store is kept when the destroy is part of a configuration change, so view models survive
 * that recreation.
 */
package com.lanmelor;

import support.jetpack.host.HostFragment;
import host.ui.lifecycle.LifecycleEvent;

public class LifecycleDestroyObserver implements EventCallback {
    public final HostFragment owner;

    @Override
    public void onStateChanged(EventPayload owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.owner.contentHolder.pendingCallback = null;

            if (!this.owner.isChangingConfigurations()) {
                this.owner.getViewModelStore().clear();
            }
        }
    }

    public LifecycleDestroyObserver(HostFragment owner) {
        this.owner = owner;
    }
}
