package com.lanmelor;

import org.json.JSONObject;

/**
 * Source of the device info JSON that DeviceIdProvider derives its id from (its "cuid", else a
 * digest of the whole object).
 */
public interface DeviceInfoManager {
    JSONObject getDeviceInfo();
}
