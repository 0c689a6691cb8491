/*
 * Turns an app id and device id into request parameters, adding a fixed Android platform entry.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

public final class DeviceParams2 implements TypeMarker {
    public final String appId;
    public final String deviceId;

    public DeviceParams2(String appId, String deviceId) {
        this.appId = appId;
        this.deviceId = deviceId;
    }

    public Map<String, String> getParams() {
        // A new HashMap on each call, so callers may change it; null ids become null values.
        Map<String, String> p = new HashMap<>();
        p.put("aid", appId);
        p.put("device_id", deviceId);
        p.put("device_platform", "android");
        return p;
    }
}
