/*
 * View callback interface that receives an InviteShareConfigBean and a ShareConfigBean through
 * separate methods.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.ui.entity.invite.InviteShareConfigBean;

public interface ShareConfigCallback extends BaseView {
    void getInviteShareConfig(InviteShareConfigBean inviteShareConfigBean);

    void getShareConfig(ShareConfigBean shareConfigBean);
}
