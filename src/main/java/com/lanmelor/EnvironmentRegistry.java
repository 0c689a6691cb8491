package com.lanmelor;

/**
 * Holds the types that an app environment is registered under.
 */
public final class EnvironmentRegistry {

    private EnvironmentRegistry() {
    }

    /**
     * Marker of anything that provides the app environment.
     */
    public interface Provider {
    }
}
