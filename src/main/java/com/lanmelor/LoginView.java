package com.lanmelor;

import com.hz.wzsdk.core.entity.login.UserInfo;

/**
 * The phone-login screen that SmsLoginPresenter reports to.
 */
public interface LoginView extends BaseView {
    void getSmsCodeSuccess();

    /** Signed in (one-click token or SMS code). */
    void onLoginSuccess(UserInfo userInfo);

    /** Sign-in refused; the message is shown. */
    void onLoginError(String errorMsg);

    /** Bound to an existing account. */
    void onBindSuccess(UserInfo userInfo);

    /** The server asks to register again (400028) after a one-click token sign-in. */
    void checkCancelStatus(String phone, String token);

    /** The server asks to register again (400028) after an SMS-code sign-in. */
    void showCancelAuditDialog(String phone, String code);
}
