package com.lanmelor;

import app.app.lifecycle.LifecycleEvent;

public class ComponentLifecycleOwner implements SavedStateHolder, ViewModelStoreOwner {

    public LifecycleRegistry lifecycleRegistry = null;
    public final ViewModelStore viewModelStore;
    public StateRestorer savedStateController = null;

    /**
     *  Creates the lifecycle registry and the saved state controller on first use.
     */
    public void ensureInitialized() {
        // Both objects are created together, so a non-null registry implies a non-null controller.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            savedStateController = new StateRestorer(this);
        }
    }

    public ComponentLifecycleOwner(ViewModelStore viewModelStore)  {
        this.viewModelStore = viewModelStore;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        // No lazy initialization happens here, so getLifecycle or another getter must run first or
        // lifecycleRegistry is null.
        lifecycleRegistry.verifyCaller("handleLifecycleEvent");
        lifecycleRegistry.moveToState(event.getTargetState());
    }

    /**
     * Returns the Lifecycle of the provider.
     */
    @Override
    public AtomicStateListener getLifecycle() {
        this.ensureInitialized();
        return lifecycleRegistry;
    }


    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return savedStateController.savedStateRegistry;
    }

    /**
     * Returns the ViewModelStore of the provider.
     *
     * @return a {@code ViewModelStore}
     */
    @Override
    public ViewModelStore getViewModelStore() {
        // Also creates the registry and controller as a side effect, even though the store comes
        // from the constructor.
        ensureInitialized();
        return viewModelStore;
    }
}
