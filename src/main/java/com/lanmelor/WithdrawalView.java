/*
 * View callbacks for a withdrawal screen: page data or a page-load error, then each withdrawal's
 * outcome with its details.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;

public interface WithdrawalView extends BaseView {
    void onWithdrawalPageDataResult(MineInfo mineInfo, WithdrawalConfigBean withdrawalConfigBean);

    void onWithdrawalPageError();

    void onWithdrawalResult(boolean isSuccess, boolean isMoreWithdrawal, String errorMsg,
            String url, double withdrawalNum);
}
