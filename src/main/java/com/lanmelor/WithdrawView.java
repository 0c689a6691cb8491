/*
 * View callbacks for a withdrawal screen: page data with its config, apply-withdraw details with a
 * flag for showing a task, withdrawal success with its mode and result, and the matching failures.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.ui.entity.fission.FissionApplyWithdrawBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawResultBean;

public interface WithdrawView extends BaseView{

    void onWithdrawalPageDataResult(MineInfo mineInfo, WithdrawalConfigBean response);

    void onWithdrawalPageError();

    void applyWithdrawDetail(FissionApplyWithdrawBean fissionApplyWithdrawBean, boolean showTask);

    void applyWithdrawDetailFail(String error);

    void withdrawSuccess(int fissionWithdrawMode, FissionWithdrawResultBean result);

    void withdrawFail(String code,String msg);
}
