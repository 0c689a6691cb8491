package com.hz.wzsdk.core.entity.blackuser;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BrushInfo {
    private int banMaWd;
    private int banCmWd;
    private int banLogin;

    public int getBanMaWd() {
        return banMaWd;
    }

    public int getBanCmWd() {
        return banCmWd;
    }

    public int getBanLogin() {
        return banLogin;
    }
}
