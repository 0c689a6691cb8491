package com.lanmelor;

/**
 * A novel API answer: {"errno":0,"timestamp":...,"data":{"novel":{"TYPE":{...}}}}. code is errno,
 * json (body and jsonObject the same) the "data" object, and each type's part is read by
 * extractInfo.
 */

public class HttpResponse4 {
    /** Null for text that is not a JSON object. */
    public static com.lanmelor.HttpResponse4 parse(String arg0) {
        try {
            org.json.JSONObject root = new org.json.JSONObject(arg0);
            HttpResponse4 response = new HttpResponse4();
            response.code = root.optInt("errno", -1);
            response.responseTime = root.optLong("timestamp");
            response.json = root.optJSONObject("data");
            response.body = response.json;
            response.jsonObject = response.json;
            return response;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** The part of the answer under data.GROUP.TYPE (e.g. novel.offline), or null. */
    public com.lanmelor.SignInInfo extractInfo(String arg0, String arg1) {
        org.json.JSONObject group = json == null ? null : json.optJSONObject(arg0);
        return group == null ? null : SignInInfo.parse(group.optJSONObject(arg1));
    }

    public long responseTime;
    public int code;
    public org.json.JSONObject json;
    public org.json.JSONObject body;
    public org.json.JSONObject jsonObject;
}
