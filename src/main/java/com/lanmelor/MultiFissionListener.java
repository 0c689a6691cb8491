/*
 * View callback interface for multi-fission income results and failures. Every method has an empty
 * default, so implementers override only the callbacks they handle, such as my money, income,
 * daily stats, income detail and the two failure messages.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDayStatBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDetailNewBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;

public interface MultiFissionListener extends BaseView {
    default void multiFissionMyMoney(MultiFissionMyMoneyBean mBean) {
    }

    default void multiFissionMyMoneyFail(String exception) {
    }

    default void multiFissionMyIncome(MultiFissionIncomeBean bean) {
    }

    default void multiFissionMyIncomeDayStat(MultiFissionIncomeDayStatBean bean) {
    }

    default void multiFissionMyIncomeDetail(MultiFissionIncomeDetailNewBean bean) {
    }

    default void multiFissionFail(String msg) {
    }
}
