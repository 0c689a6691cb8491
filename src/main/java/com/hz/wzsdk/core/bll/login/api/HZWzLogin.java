/*
 * Static entry points for the host app's login flows; each call goes to the PhoneLoginManager
 * singleton or to the WeChat or Alipay helper, with the caller's callbacks wrapped so that a null
 * listener is accepted. login and authenticate share lastLoginTime: both stamp it, and
 * authenticate ignores calls that come within AUTH_INTERVAL_MS of the last stamp. authenticate
 * chains a login with a WeChat bind when the user is not yet authorized. Successful WeChat binds
 * and Alipay logins refresh user info before they report success.
 */
package com.hz.wzsdk.core.bll.login.api;

import android.app.Activity;

import com.hz.wzsdk.core.bll.login.LoginBaseManager;
import com.lanmelor.AlipayAuthHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.PhoneLoginManager;
import com.lanmelor.UserInfoManager;
import com.lanmelor.WechatBindHelper;

/**
 * 公开的一些登录方法
 */
public class HZWzLogin {
    /**
     * Window for the repeat guard in authenticate, compared with <=, so a call exactly 2000 ms
     * after the last stamp still counts as a repeat.
     */
    public static final long AUTH_INTERVAL_MS = 2000L;
    /**
     * Epoch milliseconds of the last login or authenticate start; it is 0 until the first one, so
     * the first authenticate passes the guard.
     */
    public static long lastLoginTime;

    public interface OnBindWechatListener {
        void onWeChatAuthCancel();

        void onWeChatAuthFail(String msg);

        void onBindWechatFail(String msg);

        void onBindWechatSuccess();
    }

    //标记用户是否已经登录成功
    public static void setLoggedIn(boolean isLogin) {
        PhoneLoginManager.getInstance().setLoggedIn(isLogin);
    }

    public static void logout() {
        // A null listener is accepted: the wrapper still clears the static field and the local
        // user data, but it forwards nothing.
        logout(null);
    }

    /** The wrapper handed to the login manager, which holds it only weakly: kept until the answer. */
    private static LoginBaseManager.OnLogoutListener logoutListener;

    public static void logout(final LoginBaseManager.OnLogoutListener listener) {
        // Each call replaces the stored wrapper, and both outcomes set the field back to null so
        // the wrapper can be collected once the answer has been delivered.
        logoutListener = new LoginBaseManager.OnLogoutListener() {
            @Override
            public void onFail() {
                logoutListener = null;
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onSuccess() {
                logoutListener = null;
                //清除本地存储的用户数据
                UserInfoManager.getInstance().clearUserInfo();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        };
        PhoneLoginManager.getInstance().logout(logoutListener);
    }

    //标记用户是否已经授权
    public static void setAuthorized(boolean isAuthorized) {
        PhoneLoginManager.getInstance().setAuthorized(isAuthorized);
    }

    public static boolean isAuthorized() {
        return PhoneLoginManager.getInstance().isAuthorized();
    }

    public static boolean isLoggedIn() {
        return PhoneLoginManager.getInstance().isLoggedIn();
    }

    /**
     * 登录
     */
    public static void login(Activity activity, String loginBind, final OnUserLoginListener listener) {
        if (activity == null) {
            HzLogger.errorDefault("login  Activity is null ");
            // lastLoginTime is stamped only after this check, so a rejected call leaves the
            // authenticate guard untouched.
            throw new IllegalArgumentException("Activity is null");
        }
        // Because login also stamps the time, an authenticate started within 2 s after a login is
        // dropped without any callback.
        lastLoginTime = System.currentTimeMillis();
        // The wrapper only checks for null and forwards each outcome; success and visitor outcomes
        // are also logged under the LOGIN tag.
        PhoneLoginManager.getInstance().login(activity, loginBind, new OnUserLoginListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (listener != null) {
                    listener.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                HzLogger.debug2("LOGIN", "login onSuccess ===>");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onVisitor() {
                HzLogger.debug2("LOGIN", "login onVisitor ===>");
                if (listener != null) {
                    listener.onVisitor();
                }
            }
        });
    }

    /**
     * 登录，登录成功后检查微信授权，未授权时发起微信绑定
     */
    public static void authenticate(final Activity activity, final OnLoginAuthListener listener) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity is null");
        }
        // Example: with the last stamp at 10000 ms, a call at 11500 gives 1500 <= 2000 and returns
        // with no callback at all; a call at 12001 gives 2001 and goes ahead.
        if (System.currentTimeMillis() - lastLoginTime <= AUTH_INTERVAL_MS) {
            // 2秒内重复点击
            return;
        }
        lastLoginTime = System.currentTimeMillis();
        // Always passes "auth" as the loginBind value, where login lets the caller choose it.
        PhoneLoginManager.getInstance().login(activity, "auth", new OnUserLoginListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (listener != null) {
                    listener.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                // onLoginSuccess fires first on a successful login, and the authorization step
                // below then reports through onAuthSuccess, onFail or onCancel.
                if (listener != null) {
                    listener.onLoginSuccess();
                }
                // Users who are already authorized finish here, with no WeChat step.
                if (isAuthorized()) {
                    if (listener != null) {
                        listener.onAuthSuccess();
                    }
                    return;
                }
                new WechatBindHelper().bindWechatIfInstalled(activity, new OnBindWechatListener() {
                    @Override
                    public void onBindWechatFail(String msg) {
                        if (listener != null) {
                            // Bind failures and WeChat auth failures both reach the caller as
                            // plain onFail, so the listener cannot tell them apart.
                            listener.onFail(msg);
                        }
                    }

                    @Override
                    public void onBindWechatSuccess() {
                        PhoneLoginManager.getInstance().refreshUserInfo();
                        if (listener != null) {
                            listener.onAuthSuccess();
                        }
                    }

                    @Override
                    public void onWeChatAuthCancel() {
                        if (listener != null) {
                            // A cancelled WeChat auth is reported the same way as a cancelled
                            // login.
                            listener.onCancel();
                        }
                    }

                    @Override
                    public void onWeChatAuthFail(String msg) {
                        if (listener != null) {
                            listener.onFail(msg);
                        }
                    }
                });
            }

            @Override
            public void onVisitor() {
                if (listener != null) {
                    listener.onFail("登录失败");
                }
            }
        });

    }

    //微信绑定
    public static void bindWechat(Activity activity, final OnBindWechatListener listener) {
        // Unlike authenticate, this runs with no login step and no repeat guard. Each of the four
        // outcomes passes through unchanged, and only success also refreshes user info.
        new WechatBindHelper().bindWechatIfInstalled(activity, new OnBindWechatListener() {
            @Override
            public void onBindWechatFail(String msg) {
                if (listener != null) {
                    listener.onBindWechatFail(msg);
                }
            }

            @Override
            public void onBindWechatSuccess() {
                PhoneLoginManager.getInstance().refreshUserInfo();
                if (listener != null) {
                    listener.onBindWechatSuccess();
                }
            }

            @Override
            public void onWeChatAuthCancel() {
                if (listener != null) {
                    listener.onWeChatAuthCancel();
                }
            }

            @Override
            public void onWeChatAuthFail(String msg) {
                if (listener != null) {
                    listener.onWeChatAuthFail(msg);
                }
            }
        });
    }

    /**
     * loginWithAlipay reports both helper failures through onError, so that method never calls
     * onFail on the caller's listener.
     */
    public interface AuthCallback {

        void onSuccess();

        void onCancel();

        void onFail(String msg);

        void onError(String msg);
    }

    //支付宝登录
    public static void loginWithAlipay(Activity activity, final AuthCallback listener) {
        // On success, user info is refreshed before the caller is told.
        new AlipayAuthHelper().login(activity, new AuthCallback() {
            @Override
            public void onSuccess() {
                PhoneLoginManager.getInstance().refreshUserInfo();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onFail(String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }

    public interface OnUserLoginSilenceListener {
        void onSuccess();

        void onVisitor();

    }

    public interface OnUserLoginListener extends OnUserLoginSilenceListener {
        void onCancel();

        void onFail(String errorMsg);
    }

    /**
     * Used by authenticate, which reports login and authorization separately: a successful login
     * gives onLoginSuccess, then one result from the authorization step.
     */
    public interface OnLoginAuthListener {
        void onAuthSuccess();

        void onLoginSuccess();

        void onCancel();

        void onFail(String errorMsg);
    }

}
