package com.hz.wzsdk.ui.entity.fission;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionInviteWithdrawalListNewBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One day's withdrawals: the date, the day's total and its records. */
    public static class ListBean {
        private String groupDate;
        private String totalIncome;
        private List<RecordListBean> recordList;

        public String getGroupDate() {
            return groupDate;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean extends AdAdapterBean {
            private String withdrawId;
            private int withdrawStyle;
            private float amount;
            private String applyTime;
            private String statusName;
            private int status;

            public String getWithdrawId() {
                return withdrawId;
            }

            public int getWithdrawStyle() {
                return withdrawStyle;
            }

            public float getAmount() {
                return amount;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
