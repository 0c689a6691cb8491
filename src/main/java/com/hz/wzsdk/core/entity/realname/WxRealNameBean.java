package com.hz.wzsdk.core.entity.realname;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WxRealNameBean {
    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
