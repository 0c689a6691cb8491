package com.hz.wzsdk.core.entity.config;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ContactServiceBean {
    private String url;
    private String qrCode;
    private String desce;
    private String btnName;
    private int entranceType;
    private String joinReward;
    private int isInputShow;

    public String getUrl() {
        return url;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getDesce() {
        return desce;
    }

    public String getBtnName() {
        return btnName;
    }

    public int getEntranceType() {
        return entranceType;
    }

    public String getJoinReward() {
        return joinReward;
    }

    public int getIsInputShow() {
        return isInputShow;
    }
}
