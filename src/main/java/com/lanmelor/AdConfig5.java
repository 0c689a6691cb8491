package com.lanmelor;

/** Written from its callers. */

public class AdConfig5 {
    public Object adauthPic;
    public Object noAdauthPic;
    public static com.lanmelor.AdConfig5 parse(org.json.JSONObject arg0) {
        return null;
    }

    public Object yuewen;
    public boolean showEntry;
}
