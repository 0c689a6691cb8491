/*
 * Builds the parameters for an event-record request. User params, plus the parsed event list, are
 * turned into JSON, logged, encrypted with AdRequester.encryptData and put under "data" in the
 * base params, which are returned; getApiPath gives the endpoint path.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * 事件统计请求
 */
public class EventStatRequest extends AdRequester {
    public String eventsJson;

    public EventStatRequest(String str) {
        this.eventsJson = str;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> baseParams = buildBaseParams();
        Map<String, Object> commonParams = buildUserParams();
        // A null or empty events string leaves eventList out of the data.
        if (this.eventsJson != null && this.eventsJson.length() > 0) {
            commonParams.put("eventList", JsonParserConfig.parseArray(this.eventsJson));
        }
        String jSONObject = new JSONObject(commonParams).toString();
        HzLogger.debugDefault("[EventStat] ," + getRequestName() + " data: " + jSONObject);
        HzLogger.appendLogLine("当前提交数据", "\n" + getRequestName() + "\n data: " + jSONObject);
        // Only the encrypted JSON is added; the plain user params are not put into the base map.
        baseParams.put("data", AdRequester.encryptData(jSONObject, "YOUR_ENCRYPT_KEY"));
        return baseParams;
    }

    @Override
    public String getApiPath() {
        return "/app/api/wz/event/record";
    }
}
