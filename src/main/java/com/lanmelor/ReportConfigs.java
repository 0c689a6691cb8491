/*
 * Keeps a process-wide registry of report settings keyed by config name, seeded with the default
 * config under "default". Each getter falls back to defaultConfig when the name is null, empty or
 * unregistered, then asks the chosen config for one setting. putConfig adds entries or replaces
 * existing ones in the concurrent map.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ReportConfigs {
    /**
     * Used as the fallback. Reassigning this field does not change the entry already stored under
     * "default".
     */
    public static ReportConfig defaultConfig = new DefaultReportConfig();
    public static ConcurrentHashMap<String, ReportConfig> configs = new ConcurrentHashMap<>();

    static {
        configs.put("default", defaultConfig);
    }


    public static int getReportInterval(String configName) {
        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {
            return configs.get(configName).reportInterval();
        }
        return defaultConfig.reportInterval();
    }

    public static JSONObject getReportJsonHeaderInfo(String configName) {

        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {
            return configs.get(configName).reportJsonHeaderInfo();
        }
        return defaultConfig.reportJsonHeaderInfo();
    }

    public static int getReportFailRepeatBaseTime(String configName) {
        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {
            // The config's value is multiplied by 1000 before it is returned, so a base time of 5
            // gives 5000. The fallback below scales the same way.
            return configs.get(configName).reportFailRepeatBaseTime() * 1000;
        }
        return defaultConfig.reportFailRepeatBaseTime() * 1000;
    }

    public static List<String> getReportUrl(String configName, String method) {
        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {
            return configs.get(configName).reportUrl(method);
        }
        return defaultConfig.reportUrl(method);
    }


    public static int getReportFailRepeatCount(String configName) {
        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {

            return configs.get(configName).reportFailRepeatCount();
        }
        return defaultConfig.reportFailRepeatCount();
    }

    public static boolean getRemoveSwitch2(String configName) {
        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {
            return configs.get(configName).getRemoveSwitch();
        }
        return defaultConfig.getRemoveSwitch();
    }

    public static int getReportCount(String configName) {
        if (!TextUtils.isEmpty(configName) && configs.get(configName) != null) {

            return configs.get(configName).reportCount();
        }
        return defaultConfig.reportCount();
    }

    /**
     * A null config is ignored, and an existing name is overwritten. A null name with a non-null
     * config makes ConcurrentHashMap.put throw NullPointerException.
     */
    public static void putConfig(String configName, ReportConfig config) {
        if (config == null){

            return;
        }
        configs.put(configName, config);
    }
}
