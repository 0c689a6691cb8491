/*
 * Callback view for two requests, fans and promotions. Each request reports either a result bean
 * on success or a text message on failure.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionFansBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionPromotionBean;

public interface FissionView extends BaseView {


    void myFansSuccess(MultiFissionFansBean list);

    void myFansFail(String text);

    void myPromotionSuccess(MultiFissionPromotionBean list);

    void myPromotionFail(String text);
}
