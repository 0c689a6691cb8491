/*
 * Static access to the device OAID through a single lazily created OaidClient. getOaid asks the
 * client for its id map; if the map is still null it waits up to 100 ms on the client's lock, then
 * returns whatever map is present. Devices whose client is not supported get null. Callback
 * registration passes straight to OaidClient, and the preferences lookup goes through
 * DeviceIdHolder instead of the client.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.apm.applog.AppLog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import oaid.device.impl.OaidClient;

public final class OaidHelper {

    public static final String TAG = OaidHelper.class.getSimpleName() + "#";

    /**
     * Returns the "id" string, or null when the response is null or lacks that key.
     */
    public static String parseId(JSONObject response) {
        String id = null;
        if (response != null) {
            id = response.optString("id", null);
        }
        return id;
    }

    public static Map getOaid(Context context) {
        SystemClock.elapsedRealtime();
        // The client comes from oaidLazy, whose create builds an OaidClient from the first
        // argument, here the context.
        OaidClient client = oaidLazy.getOrCreate(context);
        Map map = null;
        if (client.supported) {
            boolean needLock = false;
            client.requestOaid();
            if (client.apiMap == null) {
                // Wait briefly for the OAID to arrive
                try {
                    SystemClock.elapsedRealtime();
                    // Taking the lock and releasing it at once serves only to wait, for at most
                    // 100 ms, for the current holder to let go; the map is read afterwards whether
                    // or not the lock was taken.
                    needLock = client.lock.tryLock(100, TimeUnit.MILLISECONDS);
                    SystemClock.elapsedRealtime();
                    if (needLock) {
                        client.lock.unlock();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag after logging; the method then still returns the
                    // current map.
                    Thread.currentThread().interrupt();
                    if (needLock) {
                        client.lock.unlock();
                    }
                } catch (Throwable t) {
                    // Any other throwable releases the lock if it was taken and is rethrown.
                    if (needLock) {
                        client.lock.unlock();
                    }
                    throw t;
                }
            }
            StringUtils2.builderOf("Oaid#getOaid return apiMap=").append(client.apiMap);
            map = client.apiMap;
        }
        SystemClock.elapsedRealtime();
        return map;
    }

    /**
     * Builds the shared client on first use; args[0] must be a Context.
     */
    public static LazyValue2<OaidClient> oaidLazy = new LazyValue2<OaidClient>() {
        @Override
        public OaidClient create(Object... args) {
            return new OaidClient((Context) args[0]);
        }
    };

    public static boolean isOaidEnabled(Context context) {
        // True only when AppLog has OAID enabled and the client reports support; the client lookup
        // runs only if the first check passes.
        return AppLog.isOAIdEnabled() && oaidLazy.getOrCreate(context).supported;
    }

    public static void unregisterCallback(ResultCallback24 callback) {
        OaidClient.unregisterCallback(callback);
    }

    public static String getOaidFromPreferences(SharedPreferences sharedPreferences) {
        SystemClock.elapsedRealtime();
        // Reads the cached id through DeviceIdHolder's provider from the given preferences.
        String str = DeviceIdHolder.cdidProvider.get(sharedPreferences);
        SystemClock.elapsedRealtime();
        return str;
    }

    public static void registerCallback(ResultCallback24 callback) {
        OaidClient.registerCallback(callback);
    }
}
