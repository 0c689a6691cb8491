package com.lanmelor;

/** Written from its callers. */

public class HttpResponse4 {
    public static com.lanmelor.HttpResponse4 parse(String arg0) {
        return null;
    }

    public com.lanmelor.SignInInfo extractInfo(String arg0, String arg1) {
        return null;
    }

    public long responseTime;
    public int code;
    public org.json.JSONObject json;
    public org.json.JSONObject body;
    public org.json.JSONObject jsonObject;
}
