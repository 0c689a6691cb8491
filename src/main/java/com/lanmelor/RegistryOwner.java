package com.lanmelor;

/**
 * What owns a ConnectivityListenerRegistry (may be none).
 */
public interface RegistryOwner {
}
