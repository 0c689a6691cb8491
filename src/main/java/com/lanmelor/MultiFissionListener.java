package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;

/**
 * Gives a failure as a message string, not as a Throwable.
 */
public interface MultiFissionListener extends BaseView {
    void multiFissionMyMoney(MultiFissionMyMoneyBean mBean);

    void multiFissionMyMoneyFail(String exception);
}
