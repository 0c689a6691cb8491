/*
 * Fans each IDataObserver callback out to a set of registered observers, so one IDataObserver can
 * stand in for many listeners. Observers join and leave through addObserver and removeObserver,
 * and null is ignored by both. Each callback forwards its arguments unchanged to every observer in
 * the set, in the order they were added.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

import com.bytedance.applog.IDataObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class ObserverDispatcher implements IDataObserver {

    /**
     * Copy-on-write set: each loop walks a snapshot, so observers can be added or removed while a
     * callback is running, even from inside one, without a ConcurrentModificationException. Adding
     * an observer that is already present has no effect.
     */
    public final CopyOnWriteArraySet<IDataObserver> observers = new CopyOnWriteArraySet<>();

    public void addObserver(IDataObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void removeObserver(IDataObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    @Override
    public void onAbVidsChange(@NonNull String abVids, @NonNull String vidsVersion) {
        for (IDataObserver observer : observers) {
            observer.onAbVidsChange(abVids, vidsVersion);
        }
    }

    @Override
    public void onIdLoaded(@NonNull String deviceId, @NonNull String installId, @NonNull String ssId) {
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(deviceId, installId, ssId);
        }
    }

    @Override
    public void onRemoteConfigGet(boolean isChanged, JSONObject config) {
        for (IDataObserver observer : observers) {
            observer.onRemoteConfigGet(isChanged, config);
        }
    }

    @Override
    public void onRemoteIdGet(boolean isChanged, String oldDeviceId, @NonNull String deviceId, @NonNull String iid, @NonNull String ssid, @NonNull String bdDid, @NonNull String udid) throws JSONException {
        // A JSONException or any other exception thrown by one observer leaves the loop, so
        // observers later in the set do not get this call.
        for (IDataObserver observer : observers) {
            observer.onRemoteIdGet(isChanged, oldDeviceId, deviceId, iid, ssid, bdDid, udid);
        }
    }

    @Override
    public void onRemoteAbConfigGet(boolean isChanged, @NonNull JSONObject config) {
        for (IDataObserver observer : observers) {
            observer.onRemoteAbConfigGet(isChanged, config);
        }
    }
}
