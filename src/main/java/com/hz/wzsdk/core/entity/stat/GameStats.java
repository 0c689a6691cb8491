package com.hz.wzsdk.core.entity.stat;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class GameStats {
    private String opt;
    private String adId;
    private String loc;
    private String errorMsg;

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
