package com.lanmelor;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every request to the back end carries. Device parameters go at the top level of
 * the request; user parameters are the JSON that RequestBodyFactory encrypts into "data" and signs
 * (appId, cid, hzToken). The identifiers that DeviceIdHelper reads from the system are kept here
 * once known.
 */
public class DeviceParams {
    public static String oaid;
    public static String smId;
    public static String androidId;

    private static final DeviceParams INSTANCE = new DeviceParams();

    public static DeviceParams getInstance() {
        return INSTANCE;
    }

    /** The id the server gave this device (empty until the device check has answered). */
    public String getDeviceId() {
        String deviceId = DeviceIdHelper.loadDeviceId();
        return deviceId == null ? "" : deviceId;
    }

    public static Map<String, Object> buildDeviceParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("deviceId", getInstance().getDeviceId());
        params.put("platform", AppInfoUtils.getPlatformName());
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("androidId", androidId == null ? "" : androidId);
        params.put("oaid", oaid == null ? "" : oaid);
        params.put("smId", smId == null ? "" : smId);
        return params;
    }

    public static Map<String, Object> buildUserParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", SdkInitializer3.getAppId());
        params.put("cid", SdkInitializer3.getChannelCode());
        params.put("deviceId", getInstance().getDeviceId());
        params.put("versionName", AppInfoUtils.getAppVersion(SdkInitializer3.getContext().getPackageName()));
        return params;
    }
}
