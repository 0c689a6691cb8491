/*
 * Restores saved state for an owner once, during its initialization. It checks the lifecycle state
 * and registers a recreator on the owner's lifecycle. It then hands the registry the bundle stored
 * under a fixed key and registers a saved-state provider.
 */
package com.lanmelor;

import android.os.Bundle;

import support.core.lifecycle.LifecycleState;

public final class StateRestorer {
    public final SavedStateHolder owner;
    public final SavedStateRegistry savedStateRegistry;

    public StateRestorer(SavedStateHolder owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // The cast assumes the lifecycle is a StatefulLifecycle; any other kind throws
        // ClassCastException before the state is compared.
        if (((StatefulLifecycle) lifecycle).state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.registerInvokeListener(new Recreator(this.owner));
        // The registry may be restored only once; its bundle is read before it starts observing the lifecycle
        SavedStateRegistry registry = this.savedStateRegistry;
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            // With a null savedState, restoredState keeps its prior value.
            registry.restoredState = savedState.getBundle("androidx.novel.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.registerInvokeListener(new SavedStateProvider(registry));
        // Set after the provider is registered, so a later call made while the owner is still
        // initializing throws at the check above.
        registry.restored = true;
    }

}
