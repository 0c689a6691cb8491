package com.hz.wzsdk.ui.entity.fission;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionIncomeDayStatBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One day's income, with the running total the page shows on top. */
    public static class ListBean {
        private String statDate;
        private String incomeAmount;
        private String totalIncomeSummary;

        public String getStatDate() {
            return statDate;
        }

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public String getTotalIncomeSummary() {
            return totalIncomeSummary;
        }
    }
}
