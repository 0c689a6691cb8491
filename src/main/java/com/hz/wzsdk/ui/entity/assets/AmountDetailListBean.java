package com.hz.wzsdk.ui.entity.assets;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AmountDetailListBean {
    private List<Object> list;
    private int totalIncomeAmount;
    private String incomeAmount;
    private String expendAmount;

    public List<Object> getList() {
        return list;
    }

    public int getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public String getExpendAmount() {
        return expendAmount;
    }

    public static class AmountDetailBean {
    }
}
