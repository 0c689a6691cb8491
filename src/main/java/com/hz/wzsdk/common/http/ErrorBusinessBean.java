package com.hz.wzsdk.common.http;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ErrorBusinessBean {
    private int id;
    private String url;
    private int errorCode;
    private String errorMsg;
    private String errorPage;
    private String function;
    private String createTime;
    private int type;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorPage() {
        return errorPage;
    }

    public String getFunction() {
        return function;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorPage(String errorPage) {
        this.errorPage = errorPage;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
