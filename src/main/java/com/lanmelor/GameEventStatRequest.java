/*
 * Builds the request for the user-statistics endpoint named by getApiPath, carrying a set of
 * custom event details. buildParams serialises the events into the user parameters, turns them
 * into JSON, encrypts that JSON and returns the base parameters with the ciphertext under data.
 */
package com.lanmelor;

import com.hz.sdk.core.json.JSet;
import com.hz.stat.bean.CustomEventDetailsInfo;

import java.util.Map;

import org.json.JSONObject;

public class GameEventStatRequest extends AdRequester {

    public JSet<CustomEventDetailsInfo> events;

    public GameEventStatRequest(JSet<CustomEventDetailsInfo> eventDetailsInfoList) {
        this.events = eventDetailsInfoList;
    }

    @Override
    public String getApiPath() {
        return "/api/wz/userStatistics/operateTimeUactStat.jhtml";
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> header = buildBaseParams();
        Map<String, Object> parameters = buildUserParams();
        // A null or empty event set leaves eventData out, but the request is still built and
        // encrypted.
        if (events != null && events.size() > 0) {
            parameters.put("eventData", JsonParser2.toJson(events, CustomEventDetailsInfo.class));
        }
        String plain = new JSONObject(parameters).toString();
        HzLogger.debugDefault("[stat] game event details, data: " + plain);
        String encrypt = AdRequester.encryptData(plain, "");
        header.put("data", encrypt);
        return header;
    }
}
