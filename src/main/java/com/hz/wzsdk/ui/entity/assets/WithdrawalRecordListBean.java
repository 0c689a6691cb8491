package com.hz.wzsdk.ui.entity.assets;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WithdrawalRecordListBean {
    private List<WithdrawalRecordBean> list;
    private String showTotalWithdrawAmount;
    private String showAuditedAmountTotal;

    public List<WithdrawalRecordBean> getList() {
        return list;
    }

    public String getShowTotalWithdrawAmount() {
        return showTotalWithdrawAmount;
    }

    public String getShowAuditedAmountTotal() {
        return showAuditedAmountTotal;
    }

    /** One withdrawal: status 1 and 3 show the reason (desc); isWxAuthFail 1 marks a failed WeChat check. */
    public static class WithdrawalRecordBean extends AdAdapterBean {
        private String appName;
        private String iconPath;
        private long createTime;
        private String showAmount;
        private float fee;
        private int status;
        private String desc;
        private int isWxAuthFail;

        public String getAppName() {
            return appName;
        }

        public String getIconPath() {
            return iconPath;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getShowAmount() {
            return showAmount;
        }

        public float getFee() {
            return fee;
        }

        public int getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsWxAuthFail() {
            return isWxAuthFail;
        }
    }
}
