package com.hz.wzsdk.ui.entity.mine;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WechatPhoneBean {
    private String mobileDesensitize;
    private String mobile;

    public String getMobileDesensitize() {
        return mobileDesensitize;
    }

    public String getMobile() {
        return mobile;
    }
}
