package com.lanmelor;

/**
 * A class that has a saved state registry.
 */
public interface SavedStateHolder extends EventPayload {
    /**
     * Retrieve the saved state registry.
     *
     * @return the saved state registry
     */
    SavedStateRegistry getSavedStateRegistry();
}
