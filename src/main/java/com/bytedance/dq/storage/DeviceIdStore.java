/*
 * Resolves a device id, preferring the one from DeviceParams and otherwise reading the copy kept
 * in the "npth" shared preferences, which setDeviceId writes.
 */
package com.bytedance.dq.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.plugin.SharedPrefsHelper;
import com.lanmelor.DeviceParams;

public final class DeviceIdStore {
    public SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        prefs = SharedPrefsHelper.getSharedPreferences(context,"npth", 0);
    }

    public String getDeviceId() {
        // Prefer the host-supplied id; fall back to the stored one.
        String hostDeviceId = DeviceParams.getInstance().getDeviceId();
        // An empty or "0" host id counts as missing, so "0" falls through to the stored value,
        // whose default is also "0".
        if (!TextUtils.isEmpty(hostDeviceId) && !"0".equals(hostDeviceId)) {
            return hostDeviceId;
        }
        return prefs.getString("device_id", "0");
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }
}
