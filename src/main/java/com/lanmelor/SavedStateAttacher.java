/*
 * Links a saved-state provider to a registry under a key and to a lifecycle. Only one attachment
 * is allowed until the lifecycle reports ON_DESTROY, which clears the flag so attach may run
 * again.
 */
package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;
import support.component.lifecycle.LifecycleState;

public final class SavedStateAttacher implements LifecycleObserver2 {
    public boolean attached;
    public final String key;
    public final SavedStateProvider provider;

    public static void attachTo(SavedStateRegistry registry, AtomicStateListener atomicStateListener) {
        // The listener must actually be a LifecycleRegistry, or this cast throws
        // ClassCastException.
        LifecycleState currentState = ((LifecycleRegistry) atomicStateListener).state;
        // INITIALIZED, or STARTED and any later state, registers BaseModel at once; any other
        // state defers it.
        if (currentState == LifecycleState.INITIALIZED || currentState.isAtLeast(LifecycleState.STARTED)) {
            registry.registerClass(BaseModel.class);
        } else {
            // defer until the lifecycle has reached STARTED
            atomicStateListener.onInvoke(new LifecycleStartObserver(atomicStateListener, registry));
        }
    }

    public void attach(SavedStateRegistry registry, AtomicStateListener atomicStateListener) {
        if (this.attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        // The flag is set before registering, so a second attach throws even if the registration
        // below fails.
        this.attached = true;
        atomicStateListener.onInvoke(this);
        registry.registerProvider(this.key, this.provider.savedStateProvider);
    }

    public SavedStateAttacher(String str, SavedStateProvider savedStateProvider) {
        this.attached = false;
        this.key = str;
        this.provider = savedStateProvider;
    }

    // com.lanmelor.LifecycleObserver2
    @Override
    public void onStateChanged(EventPayload owner, LifecycleEvent lifecycleEventType) {
        if (lifecycleEventType == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            owner.getLifecycle().onFinish(this);
        }
    }
}
