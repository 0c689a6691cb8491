package com.hz.wzsdk.ui.entity.assets;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WithdrawalRecordListBean {
    private List<Object> list;
    private String showTotalWithdrawAmount;
    private String showAuditedAmountTotal;

    public List<Object> getList() {
        return list;
    }

    public String getShowTotalWithdrawAmount() {
        return showTotalWithdrawAmount;
    }

    public String getShowAuditedAmountTotal() {
        return showAuditedAmountTotal;
    }

    public static class WithdrawalRecordBean {
    }
}
