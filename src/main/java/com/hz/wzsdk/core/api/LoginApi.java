package com.hz.wzsdk.core.api;

import com.hz.wzsdk.core.bll.login.LoginBaseManager;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;

/**
 * The SDK's sign-in state: signed in (phone bound) and authorized (WeChat bound), as the last
 * user check found them, and logout; all of them those of the login manager (HZWzLogin).
 */
public class LoginApi extends LoginBaseManager {
    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return HZWzLogin.isLoggedIn();
    }

    public boolean isAuth() {
        return HZWzLogin.isAuthorized();
    }

    @Override
    public void logout(OnLogoutListener onLogoutListener) {
        HZWzLogin.logout(onLogoutListener);
    }
}
