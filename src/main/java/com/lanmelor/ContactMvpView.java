package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionContactBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface ContactMvpView {
    void multiFissionContact(MultiFissionContactBean bean);

    void multiFissionContactFail(String msg);
}
