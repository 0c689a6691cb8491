package com.lanmelor;

import com.hz.wzsdk.ui.entity.assets.WithdrawalRecordListBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface WithdrawalRecordView extends BaseView {
    void onWithdrawalRecordResult(WithdrawalRecordListBean withdrawalRecordListBean, boolean isNoMore);
}
