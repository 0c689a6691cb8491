package com.hz.wzsdk.core.entity.blackuser;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BlackInfo {
    private int banLogin;
    private int banCmWd;
    private int banAd;
    private int banInvite;
    private int banMaWd;

    public int getBanLogin() {
        return banLogin;
    }

    public int getBanCmWd() {
        return banCmWd;
    }

    public int getBanAd() {
        return banAd;
    }

    public int getBanInvite() {
        return banInvite;
    }

    public int getBanMaWd() {
        return banMaWd;
    }
}
