package com.hz.wzsdk.core.api;

import com.hz.wzsdk.core.bll.login.LoginBaseManager;

/**
 * The SDK's sign-in state: signed in (phone bound) and authorized (WeChat bound), as the last
 * user check found them, and logout.
 */
public class LoginApi extends LoginBaseManager {
    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isAuth() {
        return isAuthorized();
    }
}
