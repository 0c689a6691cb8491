/*
 * Network task that looks up a user name. buildParams wraps the name as JSON under "uname" in a
 * single "data" parameter. parseResponse reads "name" and "errcode" from the first data object
 * into a LabelCount. createParser returns this task, so the same object both builds the request
 * and parses the reply.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户名查询任务
 */
public class UserNameTask extends NetworkTask<LabelCount> implements ApiRequest {
    public static final boolean DEBUG = AppEnvironment.isDebug;

    /**
     * uname 用户名参数
     */
    public String userName;

    public UserNameTask() {
        // Passes the "username" request name and the shared failure status code to the base task.
        super("username", DialogIds.failedStatusCode);
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo info) {
        LabelCount result = null;
        // Returns null when the response, info, data list or first element is missing.
        if (response != null && info != null) {
            List<JSONObject> dataList = info.dataList;
            if (dataList != null && dataList.size() > 0) {
                JSONObject jsonObject = dataList.get(0);
                if (jsonObject != null) {
                    // A missing "name" becomes "" and a missing "errcode" becomes 0, as optString
                    // and optInt do.
                    String name = jsonObject.optString("name");
                    int errorCode = jsonObject.optInt("errcode");
                    result = new LabelCount();
                    result.label = name;
                    result.errorCode = errorCode;
                }
            }
        }
        return result;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> paramList = new ArrayList<>(1);
        JSONObject data = new JSONObject();
        try {
            // A null name is replaced by "" on the field itself, so later calls also see "".
            if (userName == null) {
                userName = "";
            }
            data.put("uname", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            StringUtils3.logObject(data, StringUtils3.withPrefix("post data: "), "NovelUserNameTask");
        }

        String dataString = data.toString();
        // The whole JSON object is sent as one string value under "data".
        KeyValuePair<?> pair = new KeyValuePair<>("data", dataString);
        paramList.add(pair);
        return paramList;
    }

    @Override
    public ApiRequest<LabelCount> createParser() {
        // The task is its own parser for the response.
        return this;
    }
}
