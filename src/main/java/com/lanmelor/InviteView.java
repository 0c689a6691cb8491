package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface InviteView {
    void getInviteConfig(InviteConfigBean response);

    void multiFissionInfo(MultiFissionInfoBean data);

    void multiFissionInfoFail(String msg);
}
