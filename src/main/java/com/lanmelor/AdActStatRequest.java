package com.lanmelor;

import android.location.Location;
import android.text.TextUtils;

import com.hz.sdk.core.json.JSet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdActStatRequest extends AdStatRequest {

    @Override
    public java.lang.String getApiPath() {
        return "/ad/api/wz/pad/v2/ad-act-stat";
    }

    public AdActStatRequest(JSet<AdBizInfo> adInfoList) {
        super(adInfoList);
    }

    @Override
    public JSONArray buildStats(JSet<AdBizInfo> adInfoList) throws Throwable {
        JSONArray requestArray = new JSONArray();
        if (adInfoList != null) {
            Map<String, JSONObject> map = new HashMap<>();
            for (AdBizInfo bizInfo : adInfoList) {
                String eventNode = bizInfo.actionType;
                JSONObject json;
                // Events with the same adp, place, node and trigger time are merged into one record
                String key = bizInfo.adId + bizInfo.placeId + eventNode + bizInfo.timestamp;
                if (map.containsKey(key)) {
                    json = map.get(key);
                    if (json == null) {
                        continue;
                    }
                    switch (eventNode) {
                        case "HZ_AD_STAT_NODE_SHOW":
                            int showNum = json.optInt("showNum", 0);
                            showNum = showNum += 1;
                            json.put("showNum", showNum);
                            break;
                        case "HZ_AD_STAT_NODE_CLICK":
                            int clickNum = json.optInt("clickNum", 0);
                            clickNum = clickNum += 1;
                            json.put("clickNum", clickNum);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_REQUEST":
                            int requestNum = json.optInt("requestNum ", 0);
                            requestNum = requestNum += 1;
                            json.put("requestNum ", requestNum);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_CLOSE":
                            int closeNum = json.optInt("closeNum", 0);
                            closeNum = closeNum += 1;
                            json.put("closeNum", closeNum);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_PLAY_END":
                            int finishPlayNum = json.optInt("finishPlayNum", 0);
                            finishPlayNum = finishPlayNum += 1;
                            json.put("finishPlayNum", finishPlayNum);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_PLAY_REWARD":
                            int rewardPlayNum = json.optInt("rewardPlayNum", 0);
                            rewardPlayNum = rewardPlayNum += 1;
                            json.put("rewardPlayNum", rewardPlayNum);
                            json.put("ecpm", "");
                            break;
                        default:
                            break;
                    }
                } else {
                    json = new JSONObject();
                    json.put("adType", getAdTypeCode(bizInfo.adType));
                    json.put("adp", bizInfo.adId);
                    json.put("adpId", TextUtils.isEmpty(bizInfo.adpId) ? "" : bizInfo.adpId);
                    json.put("placeId", TextUtils.isEmpty(bizInfo.placeId) ? "" : bizInfo.placeId);
                    json.put("capSign", bizInfo.capSign);
                    json.put("uuid", bizInfo.uuid);
                    json.put("triggerTime", bizInfo.timestamp);
                    json.put("loadTime", bizInfo.loadTime);
                    json.put("startStamp", bizInfo.startStamp);
                    json.put("endStamp", bizInfo.endStamp);
                    json.put("adSourceId", bizInfo.adSourceId);
                    json.put("requestId", bizInfo.requestId);
                    Integer limitId = AdEventManager.getInstance().getLimitCfgId(getAdTypeCode(bizInfo.adType));
                    if (limitId != null) {
                        json.put("limitCfgId", limitId);
                    }
                    json.put("expireTimestamp", bizInfo.expireTimestamp);
                    json.put("showId", bizInfo.adShowId);
                    json.put("segmentName", bizInfo.segmentName);
                    String wifiBssid = AppInfoUtils.getDeviceUniqueId(SdkInitializer3.getContext());
                    json.put("wifiBssid", wifiBssid);
                    String wifiSsid = AppInfoUtils.getWifiSsid(SdkInitializer3.getContext());
                    json.put("wifiName", wifiSsid);
                    String customJson = bizInfo.customJson;
                    try {
                        if (!TextUtils.isEmpty(customJson)) {
                            JSONObject customContent = new JSONObject(customJson);
                            if (customContent.has("transId")) {
                                String trans_id = customContent.getString("transId");
                                json.put("transId", trans_id);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Location location = DeviceInfo5.getLocation(SdkInitializer3.getContext());
                    if (location == null) {
                        json.put("longitude", 0);
                        json.put("latitude", 0);
                    } else {
                        json.put("longitude", location.getLongitude());
                        json.put("latitude", location.getLatitude());
                    }

                    json.put("adProviderKey", bizInfo.adProviderKey);
                    json.put("ecpm", bizInfo.ecpm);
                    json.put("createType", bizInfo.createType);
                    json.put("appId", bizInfo.appId);

                    switch (eventNode) {
                        case "HZ_AD_STAT_NODE_SHOW":
                            json.put("showNum", 1);
                            json.put("ecpm", bizInfo.ecpm);
                            break;
                        case "HZ_AD_STAT_NODE_CLICK":
                            json.put("clickNum", 1);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_SKIP":
                            json.put("skipNum", 1);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_CLOSE":
                            json.put("closeNum", 1);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_PLAY_END":
                            json.put("finishPlayNum", 1);
                            json.put("ecpm", "");
                            break;
                        case "HZ_AD_STAT_NODE_PLAY_REWARD":
                            json.put("rewardPlayNum", 1);
                            json.put("ecpm", "");
                            break;
                        default:
                            break;
                    }
                    map.put(key, json);
                }
            }

            for (Map.Entry<String, JSONObject> stringJSONObjectEntry : map.entrySet()) {
                Map.Entry pair = (Map.Entry) stringJSONObjectEntry;
                JSONObject value = (JSONObject) pair.getValue();
                requestArray.put(value);
            }
        }
        return requestArray;
    }
}
