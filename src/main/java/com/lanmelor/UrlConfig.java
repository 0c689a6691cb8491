/*
 * Static, mutable lists of settings and performance-collection endpoints, each seeded with one URL
 * when the class loads.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public class UrlConfig {
    // 配置上报地址
    public static final List<String> settingsUrls = new ArrayList<>();
    public static final List<String> performanceUrls = new ArrayList<>();

    static {
        settingsUrls.add("https://apmplus.volces.com/settings/get");
        performanceUrls.add("https://apmplus.volces.com/monitor/collect/c/performance/");
    }

}
