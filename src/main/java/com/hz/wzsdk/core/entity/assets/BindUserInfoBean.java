package com.hz.wzsdk.core.entity.assets;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class BindUserInfoBean {
    private String account;
    private int authStatus;
    private String name;
    private String idCard;
    private String phone;
    private String serviceType;
    private String appName;
    private String companyName;
    private String errorReason;

    public String getAccount() {
        return account;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAppName() {
        return appName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
