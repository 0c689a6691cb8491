package com.lanmelor;

/**
 * Told the device id once DeviceIdProvider has one.
 */
public interface DeviceInfoCallback {
    void onDeviceId(String deviceId);
}
