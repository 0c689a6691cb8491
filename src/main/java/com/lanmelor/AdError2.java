/*
 * Defines an error value that carries an SDK code and message plus a platform code and message,
 * with shared static instances for known failures. fromCode turns a code string into one of those
 * shared instances or a new one, and toDisplayString formats all four fields for logs. The fields
 * are public and mutable, so a setter called on a shared instance changes it for every holder.
 */
package com.lanmelor;

public class AdError2 {
    public static AdError2 AD_OBJECT_INVALID = new AdError2("10001", "ad object is invalid", "", "");
    public static AdError2 AD_LOAD_TIMEOUT = new AdError2("10002", "ad load timeout", "", "");
    public static AdError2 ACTIVITY_INVALID = new AdError2("10002", "activity is invalid", "", "");
    public static AdError2 AD_NOT_LOADED = new AdError2("10003", "ad not loaded", "", "");
    public static AdError2 AD_LIST_EMPTY = new AdError2("10004", "ad list is null or empty", "", "");

    public String errorCode;
    public String errorMsg;
    public String platformCode;
    public String platformMsg;

    public AdError2(String code, String msg, String platformCode, String platformMsg) {
        this.errorCode = code;
        this.errorMsg = msg;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    /**
     * Leaves platformCode and platformMsg null, so toDisplayString prints the word null for them.
     */
    public AdError2(String code, String msg) {
        this.errorCode = code;
        this.errorMsg = msg;
    }


    /**
     * Known codes return the shared constants declared below, which static initialisation fills
     * before any outside call. Any other code, such as "404", yields a new AdError2 with an empty
     * message and null platform fields. A null code throws NullPointerException from the string
     * switch.
     */
    public static AdError2 fromCode(String code) {
        AdError2 adError;
        switch (code) {
            case "2001":
                adError = NETWORK_ERROR;
                break;
            case "7001":
                adError = VOICE_NOT_RECOGNIZED;
                break;
            case "9001":
                adError = VOICE_WRONG_PASSWORD;
                break;
            case "50001":
                adError = DATA_EXCEPTION;
                break;
            case "20001":
                adError = DISPLAY_COUNT_MISMATCH;
                break;
            default:
                adError = new AdError2(code, "");
                break;
        }
        return adError;
    }


    public static AdError2 NETWORK_ERROR = new AdError2("2001", "网络相关错误", "", "");
    public static AdError2 VOICE_NOT_RECOGNIZED = new AdError2("7001", "用户朗读时未识别到声音", "", "");
    public static AdError2 VOICE_WRONG_PASSWORD = new AdError2("9001", "用户朗读成功，但口令不正确", "", "");
    public static AdError2 DATA_EXCEPTION = new AdError2("50001", "数据异常", "", "");

    public static AdError2 DISPLAY_COUNT_MISMATCH = new AdError2("20001", "展示次数和加载次数不匹配", "", "");

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformMsg() {
        return platformMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPlatformMsg(String platformMsg) {
        this.platformMsg = platformMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    /**
     * Concatenates the fields directly, so a null field appears as null and an empty one leaves
     * only spaces between its brackets.
     */
    public String toDisplayString() {
        return "code:[ " + errorCode + " ]desc:[ " + errorMsg + " ]platformCode:[ " + platformCode
                + " ]platformMSG:[ " + platformMsg + " ]";
    }
}
