package com.lanmelor;

/**
 * Always returns ProviderState.DEFAULT, while holding the instance lock.
 */
public final class StateProvider {
    public final synchronized ProviderState getState() {
        return ProviderState.DEFAULT;
    }
}
