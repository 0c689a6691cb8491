package com.hz.wzsdk.ui.entity.fission;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionIncomeDetailNewBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One promotion income: when, how much, for what (rewardType 8: a withdrawal share), from whom. */
    public static class ListBean extends AdAdapterBean {
        private String withdrawTime;
        private String actualDivideAmount;
        private int rewardType;
        private String rewardDesc;
        private String withdrawAmount;
        private String memberId;
        private String inviteId;
        private String totalIncomeSummary;

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public String getActualDivideAmount() {
            return actualDivideAmount;
        }

        public int getRewardType() {
            return rewardType;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getInviteId() {
            return inviteId;
        }

        public String getTotalIncomeSummary() {
            return totalIncomeSummary;
        }
    }
}
