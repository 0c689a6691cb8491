package com.lanmelor;

import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface InviteView4 {
    void getInviteConfig(InviteConfigBean reward);

    void getShareConfig(ShareConfigBean data);

    void multiFissionMyMoney(MultiFissionMyMoneyBean data);

    void multiFissionMyMoneyFail(String msg);
}
