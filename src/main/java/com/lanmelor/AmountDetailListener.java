/*
 * Callback that receives an asset detail list result together with a reload flag.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.assets.AmountDetailListBean;

/**
 * 资产明细列表回调
 */
public interface AmountDetailListener extends BaseView {

    void onAmountDetailResult(AmountDetailListBean amountDetailListBean,boolean reload);
}
