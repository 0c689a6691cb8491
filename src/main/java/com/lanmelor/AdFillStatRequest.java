/*
 * Turns a set of ad load events into one JSON record per ad id, counting load successes and
 * failures for the fill-stat endpoint. buildStats keys a map by adId, creates a record on the
 * first event for an id and bumps counters on later ones, then copies the map's values into the
 * returned array.
 */
package com.lanmelor;

import com.hz.sdk.core.json.JSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdFillStatRequest extends AdStatRequest {
    public AdFillStatRequest(JSet<AdBizInfo> data) {
        super(data);
    }

    /**
     * Returns an empty array for null data. Example: events for id "a" of SUCCESS, SUCCESS, FAIL
     * give {adType, adp:"a", loadAdSucNum:2, loadAdFailNum:1}. A counter key is absent when that
     * kind never occurred for the id. Array order follows HashMap iteration, not event order.
     */
    @Override
    public JSONArray buildStats(JSet<AdBizInfo> data) throws Throwable {
        JSONArray result = new JSONArray();
        if (data != null) {
            Map<String, JSONObject> nodeStats = new HashMap<>();
            Iterator<AdBizInfo> it = data.iterator();
            while (it.hasNext()) {
                AdBizInfo bizInfo = it.next();
                String adp = bizInfo.adId;
                if (nodeStats.containsKey(adp)) {
                    JSONObject nodeJson = nodeStats.get(adp);
                    if (nodeJson != null) {
                        String str = bizInfo.actionType;
                        if (str.equals("HZ_AD_STAT_NODE_LOAD_SUCCESS")) {
                            // optInt defaults to 0 because the first event for this id may have
                            // been the other kind, so this key may not exist yet.
                            nodeJson.put("loadAdSucNum", nodeJson.optInt("loadAdSucNum", 0) + 1);
                        } else if (str.equals("HZ_AD_STAT_NODE_LOAD_FAIL")) {
                            nodeJson.put("loadAdFailNum", nodeJson.optInt("loadAdFailNum", 0) + 1);
                        }
                    }
                } else {
                    JSONObject nodeJson2 = new JSONObject();
                    // adType and adp are taken from the first event seen for the id; later events
                    // only change the counters.
                    nodeJson2.put("adType", getAdTypeCode(bizInfo.adType));
                    nodeJson2.put("adp", bizInfo.adId);
                    String str2 = bizInfo.actionType;
                    if (str2.equals("HZ_AD_STAT_NODE_LOAD_SUCCESS")) {
                        nodeJson2.put("loadAdSucNum", 1);
                    } else if (str2.equals("HZ_AD_STAT_NODE_LOAD_FAIL")) {
                        nodeJson2.put("loadAdFailNum", 1);
                    }
                    nodeStats.put(adp, nodeJson2);
                }
            }
            Iterator<Map.Entry<String, JSONObject>> iterator = nodeStats.entrySet().iterator();
            while (iterator.hasNext()) {
                result.put(iterator.next().getValue());
            }
        }
        return result;
    }

    @Override
    public String getApiPath() {
        return "/ad/api/wz/pad/fill-stat";
    }
}
