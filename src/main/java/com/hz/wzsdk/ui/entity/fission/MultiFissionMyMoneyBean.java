package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionMyMoneyBean {
    private String availableWithdrawal;
    private String showAuditedAmount;
    private String totalAmount;
    private String inviteNum;
    private String yesterdayAmount;
    private String todayAmount;

    public String getAvailableWithdrawal() {
        return availableWithdrawal;
    }

    public String getShowAuditedAmount() {
        return showAuditedAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public String getYesterdayAmount() {
        return yesterdayAmount;
    }

    public String getTodayAmount() {
        return todayAmount;
    }
}
