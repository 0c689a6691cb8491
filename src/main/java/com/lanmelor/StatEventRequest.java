/*
 * Sends a single stat event: statKey and statValue join the user parameters, which are turned into
 * JSON, logged and encrypted into the data field of the base parameters.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class StatEventRequest extends AdRequester {
    public final int statKey;
    public final String statValue;

    public StatEventRequest(int statKey, String statValue) {
        this.statKey = statKey;
        this.statValue = statValue;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        Map<String, Object> base = buildBaseParams();
        Map<String, Object> params = buildUserParams();
        params.put("statKey", this.statKey);
        params.put("statVal", this.statValue);
        String payload = new JSONObject(params).toString();
        HzLogger.addToBuffer("[stat] event action, data: " + payload);
        // Only the encrypted JSON goes under data; the base parameters otherwise go out unchanged.
        base.put("data", AdRequester.encryptData(payload, "YOUR_DATA_ENCRYPTION_KEY"));
        return base;
    }

    @Override
    public String getApiPath() {
        return "/app/api/wz/app/act/stat";
    }
}
