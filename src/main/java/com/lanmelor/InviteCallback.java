/*
 * Declares the view callbacks that deliver two invite results, each bean paired with a boolean
 * flag.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;

public interface InviteCallback extends BaseView {
    //获取徒弟信息
    void getInviteDetails(InviteRecordListBean bean, boolean isInviteState);

    //获取任务信息
    void getInviteTaskDetails(InviteApprentTaskBean bean, boolean result);

}
