package com.hz.wzsdk.ui.entity.assets;

import com.hz.wzsdk.core.entity.AdAdapterBean;
import com.hz.wzsdk.ui.ui.fragments.libaray.BaseRcvPagingFragment;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AmountDetailListBean implements BaseRcvPagingFragment.PagingData<AmountDetailListBean.AmountDetailBean> {
    private List<AmountDetailBean> list;
    private int totalIncomeAmount;
    private String incomeAmount;
    private String expendAmount;

    @Override
    public List<AmountDetailBean> getList() {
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

    /** One fund movement: what it was for, when, and the signed amount as the server shows it. */
    public static class AmountDetailBean extends AdAdapterBean {
        private String title;
        private long createTime;
        private String showAmount;

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getShowAmount() {
            return showAmount;
        }
    }
}
