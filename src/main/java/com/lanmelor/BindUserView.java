package com.lanmelor;

import com.hz.wzsdk.core.entity.assets.BindUserInfoBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface BindUserView {
    void OnBindUser(String msg);

    void OnBindUserFail(String msg, String code);

    void OnBindUserInfo(BindUserInfoBean mUserInfoResponse);

    void OnBindUserInfoFail(String msg, String code);
}
