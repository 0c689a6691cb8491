package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionEquityBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

/**
 * The multi-level invite equity page: the user's equity and the invite rules. A null config means
 * none could be read.
 */
public interface InviteEquityView extends BaseView {
    void myEquitySuccess(MultiFissionEquityBean bean);

    void myEquityFail(String error);

    void getInviteConfig(InviteConfigBean bean);
}
