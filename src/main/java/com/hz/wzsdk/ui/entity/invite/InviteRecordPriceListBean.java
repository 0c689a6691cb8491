package com.hz.wzsdk.ui.entity.invite;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class InviteRecordPriceListBean {
    private List<InviteRewardRecordBean> list;

    public List<InviteRewardRecordBean> getList() {
        return list;
    }

    /** One reward from a disciple: who, when, what for, how much, in coins (1) or yuan. */
    public static class InviteRewardRecordBean extends AdAdapterBean {
        private String id;
        private String userName;
        private String avatarUrl;
        private String rewardTime;
        private String rewardDesc;
        private float rewardNum;
        private int currencyType;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public float getRewardNum() {
            return rewardNum;
        }

        public int getCurrencyType() {
            return currencyType;
        }
    }
}
