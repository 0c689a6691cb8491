/*
 * Holds one static ConnectivityListenerRegistry, built with a null argument when the class loads.
 */
package com.lanmelor;

public abstract class SharedConfig {
    public static final ConnectivityListenerRegistry config = new ConnectivityListenerRegistry(null);
}
