package com.hz.wzsdk.common.http;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A queued business error: a row of error_url.db, uploaded as JSON by Gson by field name.
 */
@Entity
public class ErrorBusinessBean {
    @PrimaryKey
    private int id;
    private String url;
    private String errorCode;
    private String errorMsg;
    private String errorPage;
    private String function;
    private long createTime;
    private int type;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getErrorCode() {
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

    public long getCreateTime() {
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

    public void setErrorCode(String errorCode) {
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
