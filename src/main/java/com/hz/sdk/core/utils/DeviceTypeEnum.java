package com.hz.sdk.core.utils;

/**
 * Which source the device id was taken from.
 */
public enum DeviceTypeEnum {
    IMEI,
    OAID,
    ANDROIDID,
    SERIALNO,
    MAC,
    UUID
}
