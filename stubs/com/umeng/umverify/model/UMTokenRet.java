package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/* Stand-in for the Umeng one-click phone sign-in SDK (not served by any registry): one-click sign-in is not available, so every token request fails and the app falls back to SMS sign-in. */
public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        UMTokenRet ret = new UMTokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.token = o.optString("token");
        } catch (JSONException | NullPointerException e) {
            ret.code = "";
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
