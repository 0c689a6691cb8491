package com.lanmelor;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the stored ad-show events of AdShowStatManager in one request: the user parameters and
 * the event list, encrypted under "data". The path is not named by the code that calls it.
 */
public class HttpAdRequester extends AdRequester {
    public final JSONArray eventList;

    public HttpAdRequester(JSONArray eventList) {
        this.eventList = eventList;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> params = buildBaseParams();
        Map<String, Object> data = buildUserParams();
        data.put("eventList", eventList);
        params.put("data", AdRequester.encryptData(new JSONObject(data).toString(), ""));
        return params;
    }

    @Override
    public String getApiPath() {
        return "/ad/api/wz/pad/show-stat";
    }
}
