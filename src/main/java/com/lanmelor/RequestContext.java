/*
 * Carries one request's Android Context, parameter map, and request and response JSON as public
 * fields. The setters store the given references without copying or checking them.
 */
package com.lanmelor;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class RequestContext {
    public Context context;
    public Map<String, Object> params;
    public JSONObject requestJson;
    public JSONObject responseJson;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        // The map is kept by reference, so later changes the caller makes show through getParams.
        this.params = params;
    }

    public void setResponseJson(JSONObject responseJson) {
        this.responseJson = responseJson;
    }

    public Context getContext() {
        return context;
    }

    public void setRequestJson(JSONObject requestJson) {
        this.requestJson = requestJson;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
