package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDayStatBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDetailNewBean;

/**
 * View callbacks delivering income, daily-stat and detail beans; multiFissionFail carries an error
 * message.
 */
public interface MultiFissionListener extends BaseView {

    void multiFissionMyIncome(MultiFissionIncomeBean bean);

    void multiFissionMyIncomeDayStat(MultiFissionIncomeDayStatBean bean);

    void multiFissionMyIncomeDetail(MultiFissionIncomeDetailNewBean bean);

    void multiFissionFail(String msg);
}
