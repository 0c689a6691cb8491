/*
 * Callbacks through which withdrawal configuration and bonus results are handed to an assets
 * screen, on top of the BaseView contract.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;

public interface AssetsView extends BaseView {
    void showWithdrawalConfig(WithdrawalConfigBean withdrawalConfigBean);

    void showBonusResult(BonusResultBean bonusResultBean);
}
