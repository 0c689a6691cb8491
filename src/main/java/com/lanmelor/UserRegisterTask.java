/*
 * Register request whose parameters are the base set plus the user parameters, serialised to JSON,
 * encrypted and stored under data.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class UserRegisterTask extends AdRequester {

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> map = buildBaseParams();
        Map<String, Object> userParams = buildUserParams();
        String json = new JSONObject(userParams).toString();
        String data = AdRequester.encryptData(json, "YOUR_USER_DATA_KEY");
        // The log line carries the unencrypted JSON.
        HzLogger.infoDefault("<User> user register, data: " + json);
        map.put("data", data);
        return map;
    }

    @Override
    public String getApiPath() {
        return "/user/api/wz/user/activity";
    }

}
