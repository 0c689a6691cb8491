package com.lanmelor;

import com.hz.wzsdk.core.entity.realname.WxRealNameBean;

/**
 * The real-name dialogs that RealNamePresenter reports to. The two dialogs name the WeChat
 * answers differently; the defaults pass each on to the other name.
 */
public interface RealNameView {
    /** The check passed. */
    void onAuthSuccess();

    /** The check was refused or could not be made. */
    void onAuthFail(String msg);

    /** The WeChat real-name lookup failed. */
    default void onAuthError(String msg) {
        showTip(msg);
    }

    default void showTip(String msg) {
    }

    /** The WeChat real-name lookup answered with the user's details. */
    default void onRealNameInfo(WxRealNameBean realNameBean) {
        fillUserInfo(realNameBean);
    }

    default void fillUserInfo(WxRealNameBean realNameBean) {
    }

    default void hideLoading() {
    }
}
