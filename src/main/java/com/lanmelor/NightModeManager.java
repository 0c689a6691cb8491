/*
 * Keeps the night-mode flag in the app's shared preferences and lets hosts register a callback
 * that hears about changes. isReady reads the flag, and setState writes it and, when asked to
 * animate, passes the new value to every registered callback. Hosts are told apart by their
 * hashCode, so onCompleted and onChanged must be given the same host object to add and remove its
 * callback.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * 夜间模式
 */
public class NightModeManager implements ReadyStateCallback {

    /**
     * Keyed by host.hashCode(); created on the first onCompleted call and null until then.
     */
    public SparseArray<ClickResultCallback> listeners;

    @Override
    public boolean isReady() {
        SharedPreferences sp = AppSp.getInstance().mSp;
        // Reports false when the preferences are not available, as well as when the flag is unset.
        return null != sp
            && sp.getBoolean("PREFS_NIGHT_MODE", false);
    }

    @Override
    public void setState(boolean ready, boolean animate) {
        SharedPreferences sp = AppSp.getInstance().mSp;
        if (null != sp) {
            sp.edit().putBoolean("PREFS_NIGHT_MODE", ready).apply();
        }
        // The flag is saved whether or not animate is set; callbacks are notified only when it is.
        if (animate && null != listeners) {
            for (int i = 0, s = listeners.size(); i < s; i++) {
                int key = listeners.keyAt(i);
                ClickResultCallback callback = listeners.get(key);
                if (null != callback) {
                    callback.onResult(ready);
                }
            }
        }
    }

    @Override
    public void onCompleted(Object host, ClickResultCallback callback) {
        if (null == listeners) {
            listeners = new SparseArray<>();
        }
        // Two hosts with equal hash codes share one slot, so the later registration replaces the
        // earlier callback.
        int key = host.hashCode();
        listeners.put(key, callback);
    }

    @Override
    public void onChanged(Object host) {
        // Removing before any registration is a no-op.
        if (null == listeners) {
            return;
        }
        int key = host.hashCode();
        listeners.remove(key);
    }
}
