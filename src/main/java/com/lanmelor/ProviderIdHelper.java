package com.lanmelor;

import android.content.Context;

/**
 * Device identifiers as the SDK reports them: the device id, the advertising id (OAID) and the
 * subscriber id, each "" when it cannot be read.
 */
public class ProviderIdHelper {

    public static String getDeviceId(Context context) {
        String id = DeviceIds.getDeviceId(context);
        return id == null ? "" : id;
    }

    public static String getOaid(Context context) {
        String oaid = DeviceIdHelper.getOaid();
        return oaid == null ? "" : oaid;
    }

    public static String getImsi(Context context) {
        return SimInfoHelper.getUserIdentifier(context);
    }
}
