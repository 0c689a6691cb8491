package com.lanmelor;

import com.hz.wzsdk.ui.entity.fission.MultiFissionContactBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface MultiFissionInfoView {
    void multiFissionContact(MultiFissionContactBean bean);

    void multiFissionContactFail(String message);

    void multiFissionMyInfo();

    void multiFissionMyInfoFail(String message);

    void preLoadImg(String str);

    void uploadFail(String message);

    void uploadSuccess(String url);
}
