package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionInviteWithdrawalDetailBean {
    private int withdrawStyle;
    private String bankAccount;
    private String bankName;
    private String orderId;
    private String nickname;
    private int isWxAuthFail;
    private String actualAmount;
    private String amount;
    private int fee;
    private String statusName;
    private String applyTime;
    private String payTime;
    private String desc;
    private int status;

    public int getWithdrawStyle() {
        return withdrawStyle;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsWxAuthFail() {
        return isWxAuthFail;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public int getFee() {
        return fee;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
