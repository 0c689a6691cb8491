/*
 * Holds banner fields read from a JSON object. A null object leaves every field at its default,
 * and absent keys give an empty string or zero.
 */
package com.lanmelor;

import org.json.JSONObject;

public class BannerInfo {
    public String bannerText;
    public String bannerBtn;
    public int status;
    public String cmd;
    public long remainTime;

    public BannerInfo(JSONObject json) {
        if (json != null) {
            try {
                bannerText = json.optString("banner_text");
                bannerBtn = json.optString("banner_btn");
                status = json.optInt("status");
                cmd = json.optString("cmd");
                json.optLong("vip_end_time");
                remainTime = json.optLong("remainTime");
            } catch (Exception e) {
                // Any exception is logged and swallowed, so fields assigned before it keep their
                // values.
                LogUtil.logException(e);
            }
        }
    }
}
