package com.lanmelor;

import com.hz.wzsdk.core.entity.login.UserCheckBean;

/**
 * The login state holder that AccountPresenter reports to.
 */
public interface AccountBindView extends BaseView {
    /** The user check answered (null when it carried no body). */
    void updateBindState(UserCheckBean body);

    /** The user check could not be made. */
    void onClearSession();

    /** Signed out; token is the device's new token. */
    void onLogoutResult(boolean isSuccess, String token);
}
