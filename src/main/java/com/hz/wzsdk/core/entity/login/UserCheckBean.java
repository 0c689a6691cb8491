package com.hz.wzsdk.core.entity.login;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class UserCheckBean {
    private int mobileBind;
    private int wxBind;

    public int getMobileBind() {
        return mobileBind;
    }

    public int getWxBind() {
        return wxBind;
    }
}
