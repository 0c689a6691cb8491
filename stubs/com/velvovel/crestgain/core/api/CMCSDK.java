package com.velvovel.crestgain.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCSDK {
    static final Map<String, CMCCustomAdapterConfig> CUSTOM_ADAPTERS = new HashMap<>();
    static final Map<String, List<?>> FILTERED_FIRMS = new HashMap<>();
    static final Map<String, List<?>> FORBIDDEN_FIRMS = new HashMap<>();
    static final Map<String, Map<String, Object>> PLACEMENT_CUSTOM = new HashMap<>();
    static String channel;
    static String subChannel;
    static boolean networkLogDebug;
    static Context context;

    public static void init(Context ctx, String appId, String appKey) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInit() {
        return context != null;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setChannel(String ch) {
        channel = ch;
    }

    public static void setSubChannel(String ch) {
        subChannel = ch;
    }

    public static void addCustomAdapterConfig(String className, CMCCustomAdapterConfig config) {
        CUSTOM_ADAPTERS.put(className, config);
    }

    public static void setFilterNetworkFirmIdList(String placementId, List<?> firmIds) {
        FILTERED_FIRMS.put(placementId, firmIds);
    }

    /**
     * Whether the placement can be filled: not when its filter (setFilterNetworkFirmIdList) holds
     * the one network the stand-in has (CMCAdInfo.STAND_IN_FIRM_ID).
     */
    public static boolean fills(String placementId) {
        List<?> filtered = FILTERED_FIRMS.get(placementId);
        return filtered == null || !filtered.contains(String.valueOf(CMCAdInfo.STAND_IN_FIRM_ID));
    }

    public static void setForbidShowNetworkFirmIdList(String placementId, List<?> firmIds) {
        FORBIDDEN_FIRMS.put(placementId, firmIds);
    }

    public static void initPlacementCustomMap(String placementId, Map<String, Object> customMap) {
        PLACEMENT_CUSTOM.put(placementId, customMap);
    }
}
