/*
 * Record holding only a device identifier string, keyed "deviceId".
 */
package com.hz.stat.bean;

import com.lanmelor.BaseRecord2;
import com.lanmelor.FieldName;

public class DeviceInfo extends BaseRecord2 {
    @FieldName(name = "deviceId")
    public String deviceId;
}
