package com.hz.sdk.core.utils;

/**
 * Which source the device id was taken from; {@link #getDeviceIdType()} is the name reported.
 */
public enum DeviceTypeEnum {
    IMEI("imei"),
    OAID("oaid"),
    ANDROIDID("androidId"),
    SERIALNO("serialNo"),
    MAC("mac"),
    UUID("uuid");

    private final String deviceIdType;

    DeviceTypeEnum(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }
}
