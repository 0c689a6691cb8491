package com.lanmelor;

import com.hz.wzsdk.ui.entity.fdd.FddSignStatusBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface InviteView2 {
    void fddSignStatus(FddSignStatusBean fddSignStatusBean);

    void fddSignStatusFail(String msg);

    void getInviteConfig(InviteConfigBean bean);

    void multiFissionInfo(MultiFissionInfoBean bean);

    void multiFissionInfoFail(String msg);
}
