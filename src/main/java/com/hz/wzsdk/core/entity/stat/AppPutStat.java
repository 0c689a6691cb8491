package com.hz.wzsdk.core.entity.stat;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AppPutStat {
    private int count;
    private String loc;
    private String targetAppId;
    private String opt;
    private String errorMsg;

    public void setCount(int count) {
        this.count = count;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setTargetAppId(String targetAppId) {
        this.targetAppId = targetAppId;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
