/*
 * Builds small JSON strings holding a status number and a message; errorJson always uses status
 * -1.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponses {
    public static String statusJson(int status, String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("message", content);
        } catch (JSONException e) {
        }
        // Example: statusJson(0, "ok") gives {"status":0,"message":"ok"}; with org.json, a null
        // content removes the message key, so only status is written.
        return object.toString();
    }

    public static String errorJson(String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", -1);
            object.put("message", content);
        } catch (JSONException e) {
        }
        return object.toString();
    }
}
