package com.lanmelor;

/**
 * The DeviceInfoManager installed by the host; null until one is set.
 */
public final class DeviceInfoHolder {
    public static volatile DeviceInfoManager deviceInfoManager;

    private DeviceInfoHolder() {
    }
}
