/*
 * View callbacks that receive a multi-fission invite withdrawal list on success or a message on
 * failure.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalListNewBean;

public interface MultiFissionWithdrawalView extends BaseView {

    void multiFissionWithdrawalList(MultiFissionInviteWithdrawalListNewBean data);

    void multiFissionWithdrawalListFail(String msg);
}
