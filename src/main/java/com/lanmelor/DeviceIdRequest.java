/*
 * Builds the request body for the device check endpoint: the shared base parameters plus this
 * device ID and a device-info map under "data".
 */
package com.lanmelor;

import java.util.Map;

/**
 * 设备唯一ID
 */
public class DeviceIdRequest extends AdRequester {

    public String deviceId;

    public DeviceIdRequest(String deviceId) {
        super();
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> commonParams = buildBaseParams();
        Map data = getDeviceInfo();
        commonParams.put("deviceId", deviceId);
        // Logs only the device-info map, not the full parameter set.
        HzLogger.debugDefault("<Device> deviceId generate, data: " + data);
        commonParams.put("data", data);
        return commonParams;
    }

    @Override
    public String getApiPath() {
        return "/user/api/wz/user/device/check";
    }
}
