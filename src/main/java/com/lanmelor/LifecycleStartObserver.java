package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;

/**
 * On {@code ON_START} hands itself to the owner and restores the {@link BaseModel} state from the registry.
 */
public final class LifecycleStartObserver implements EventCallback {

    public final AtomicStateListener owner;

    public final SavedStateRegistry registry;

    public LifecycleStartObserver(AtomicStateListener owner,
                                  SavedStateRegistry registry) {
        this.owner = owner;
        this.registry = registry;
    }

    @Override
    public void onStateChanged(EventPayload source,
                               LifecycleEvent event) {
        // Other events are ignored. Both steps repeat on every ON_START, not only the first.
        if (event == LifecycleEvent.ON_START) {
            owner.register(this);
            registry.restoreState(BaseModel.class);
        }
    }
}
