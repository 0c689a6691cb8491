package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface MultiFissionMoneyView {
    void multiFissionMyMoney(MultiFissionMyMoneyBean value);

    void multiFissionMyMoneyFail(String msg);
}
