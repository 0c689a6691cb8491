package com.hz.wzsdk.core.entity.login;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class LogoutBean {
    private String hzToken;

    public String getHzToken() {
        return hzToken;
    }
}
