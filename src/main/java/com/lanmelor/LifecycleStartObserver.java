package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;

/**
 * On {@code ON_START} stops observing the owner's lifecycle and has the registry recreate
 * {@link BaseModel} when the owner is next recreated.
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
        // Other events are ignored; after the first ON_START the observer is removed.
        if (event == LifecycleEvent.ON_START) {
            owner.onFinish(this);
            registry.registerClass(BaseModel.class);
        }
    }
}
