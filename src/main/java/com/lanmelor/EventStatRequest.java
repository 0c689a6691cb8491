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
    public Map<String, Object> getParams() throws Throwable {
        Map<String, Object> baseParams = baseParams();
        Map<String, Object> commonParams = commonParams();
        // eventList is added only for non-empty input; null or "" sends the common params alone.
        if (this.eventsJson != null && this.eventsJson.length() > 0) {
            commonParams.put("eventList", JsonParserConfig.parseArray(this.eventsJson));
        }
        String jSONObject = new JSONObject(commonParams).toString();
        HzLogger.debug("[EventStat] ," + getRequestTag() + " data: " + jSONObject);
        HzLogger.appendLogLine("当前提交数据", "\n" + getRequestTag() + "\n data: " + jSONObject);
        // The plain JSON is only logged; the request carries it encrypted under "data", beside the
        // base params.
        baseParams.put("data", AdRequester.encryptData(jSONObject, "YOUR_ENCRYPT_KEY"));
        return baseParams;
    }

    @Override
    public String getApiPath() {
        return "/app/api/wz/event/record";
    }
}
