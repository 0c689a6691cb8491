package com.lanmelor;

/**
 * Told by ConnectivityListenerRegistry's receiver when the connectivity changes.
 */
public interface ConnectivityListener {
    void onConnectivityChanged();
}
