package com.velvovel.crestgain.core.api;

import android.content.Context;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CMCInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);

    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    public static double getDoubleFromMap(Map<String, Object> map, String key) {
        try {
            return Double.parseDouble(getStringFromMap(map, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getNetworkName() {
        return "";
    }

    public String getNetworkVersion() {
        return "";
    }
}
