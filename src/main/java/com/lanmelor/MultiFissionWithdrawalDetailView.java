/*
 * View callback that receives either the multi-fission withdrawal detail bean or, on failure, an
 * error string.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalDetailBean;

public interface MultiFissionWithdrawalDetailView extends BaseView {

    void multiFissionWithdrawalDetail(MultiFissionInviteWithdrawalDetailBean result);

    void multiFissionWithdrawalDetailFail(String error);

}
