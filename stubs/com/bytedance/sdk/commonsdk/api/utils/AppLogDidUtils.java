package com.bytedance.sdk.commonsdk.api.utils;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the per-app-id holder of
 * the device-id generation state. hasCallbackResult turns true once did generation has reported. */
public class AppLogDidUtils {
    private static final Map<String, AppLogDidUtils> INSTANCES = new HashMap<>();

    public volatile boolean hasCallbackResult;

    public static synchronized AppLogDidUtils getInstance(String appId) {
        AppLogDidUtils utils = INSTANCES.get(appId);
        if (utils == null) {
            utils = new AppLogDidUtils();
            INSTANCES.put(appId, utils);
        }
        return utils;
    }
}
