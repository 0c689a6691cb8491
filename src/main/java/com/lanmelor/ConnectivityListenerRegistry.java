/*
 * Keeps one connectivity-change broadcast receiver registered on the application context while
 * listeners are tracked. register creates and registers the receiver on first use, then adds the
 * listener if it is not already present. unregister removes the listener and tears the receiver
 * down once the list is empty. The mutating methods are synchronized on this instance, and the
 * listener list is created lazily by getListeners.
 */
package com.lanmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.receiver2.WeakBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

public class ConnectivityListenerRegistry {
    /**
     * Null means no receiver is currently registered; it is reset to null after a failed
     * registration or an unregister, so the next register call builds a fresh one.
     */
    public volatile BroadcastReceiver receiver;
    public List<ConnectivityListener> listeners;

    public ConnectivityListenerRegistry(RegistryOwner owner) {
    }

    /**
     * Creates the list on first call and returns that same list afterwards; callers in this class
     * reach it while holding the instance lock.
     */
    public final List<ConnectivityListener> getListeners() {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        return listeners;
    }

    public final synchronized void addListener(ConnectivityListener listener) {
        List<ConnectivityListener> listeners = getListeners();
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public synchronized void register(Context context, ConnectivityListener listener) {
        if (context == null) return;

        if (receiver == null) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is built with a reference to this registry, so it is created once and
            // shared by every listener added later.
            receiver = new WeakBroadcastReceiver(this);

            // Registration uses the application context, and unregister uses it too, so both calls
            // pair on the same context regardless of which component was passed in.
            final Context appContext = context.getApplicationContext();
            if (appContext != null) {
                appContext.registerReceiver(receiver, intentFilter);
            } else {
                // With no application context the receiver is dropped, so a later register call
                // retries registration.
                receiver = null;
            }
        }
        // Guards against duplicates: registering the same listener twice keeps a single entry.
        if (listener != null && !hasListener(listener)) {
            addListener(listener);
        }
    }

    public final synchronized void removeListener(ConnectivityListener listener) {
        List<ConnectivityListener> listeners = getListeners();
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public final synchronized boolean hasListener(ConnectivityListener listener) {
        List<ConnectivityListener> listeners = getListeners();
        return listeners != null && listeners.contains(listener);
    }

    public synchronized void unregister(Context context, ConnectivityListener listener) {
        if (context == null) return;

        if (listener != null) {
            removeListener(listener);
        }
        List<ConnectivityListener> listeners = getListeners();

        // The receiver is torn down only when no listeners remain; with two listeners,
        // unregistering one leaves it registered.
        if (receiver != null && (listeners == null || listeners.isEmpty())) {
            try {
                final Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    appContext.unregisterReceiver(receiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Clears the field even if unregisterReceiver threw, so state never points at a
                // receiver that may no longer be registered.
                receiver = null;
            }
        }
    }
}
