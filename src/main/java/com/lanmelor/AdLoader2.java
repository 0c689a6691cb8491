/*
 * Starts a device report request whose callback is a collector bound to this loader, and turns
 * each JSON object into an AdInfo holding its ad_info text.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ad.sdk.core.model.bean.AdInfo;

/**
 * 负责广告解析的类。
 */
public class AdLoader2 implements JsonParser {

    public List<AdInfo> adList = new ArrayList<>();

    /**
     * 发起广告加载，结果交给 {@link ListCollector} 处理。
     */
    public void load() {
        NetworkTask deviceReportRequest = new DeviceReportRequest();
        // The callback is assigned before loadAsync so that it is in place before any response can
        // arrive.
        deviceReportRequest.callback = new ListCollector(this);
        deviceReportRequest.loadAsync();
    }

    public static List getAdList(AdLoader2 loader) {
        return loader.adList;
    }

    @Override
    public Object parse(JSONObject json) {
        AdInfo adAdapter = null;
        // A null object yields null rather than an empty AdInfo.
        if (json != null) {
            adAdapter = new AdInfo();
            json.optString("ad_type");
            adAdapter.info = json.optString("ad_info");
        }
        return adAdapter;
    }
}
