package com.lanmelor;

/** Written from its callers. */

public class AdConfig5 {
    public String adauthPic;
    public String noAdauthPic;
    public static com.lanmelor.DownloadConfig parse(org.json.JSONObject arg0) {
        return null;
    }

    public Object yuewen;
    public boolean showEntry;
}
