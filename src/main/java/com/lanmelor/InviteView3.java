/*
 * View contract for receiving invite-record and invite-task responses, each with an isLoadMore
 * flag. Because it extends BaseView, implementers also supply that interface's methods.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;

public interface InviteView3 extends BaseView {

    /**
     * 好友邀请明细
     * @param responseBean
     */
    void getInviteDetails(InviteRecordListBean responseBean, boolean isLoadMore);

    /**
     * 好友任务列表
     * @param responseBean
     */
    void getInviteTaskDetails(InviteApprentTaskBean responseBean, boolean isLoadMore);
}
