package com.hz.wzsdk.core.ad;

/**
 * Why an ad failed: the SDK's code and message, and the ad network's own code and message.
 */
public class WZAdError {
    public static final WZAdError VOICE_AD_NETWORK_ERROR = new WZAdError("-4", "网络异常，请稍后再试");
    public static final WZAdError AD_LOAD_TIMEOUT = new WZAdError("-5", "广告加载超时");

    private final String errorCode;
    private final String errorMsg;
    private String platformCode;
    private String platformMSG;

    public WZAdError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public WZAdError(String errorCode, String errorMsg, String platformCode, String platformMSG) {
        this(errorCode, errorMsg);
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    @Override
    public String toString() {
        return "WZAdError{code=" + errorCode + ", msg=" + errorMsg + ", platformCode=" + platformCode
                + ", platformMsg=" + platformMSG + "}";
    }
}
