/*
 * Keeps two account flags, loggedIn (phone bound) and authorized (WeChat bound), and sends account
 * requests through an AccountPresenter that receives this instance as its view. Bind-state answers
 * overwrite both flags. A logout stores its listener before it asks for the phone unbind, so the
 * result callback can report back. On a successful result the token is replaced, the login state
 * is cleared and user info is requested again.
 */
package com.hz.wzsdk.core.bll.login;

import android.app.Activity;

import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.core.entity.login.UserCheckBean;
import com.lanmelor.AccountBindView;
import com.lanmelor.AccountPresenter;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.UserInfoManager;

import java.lang.ref.WeakReference;

/**
 * 登录管理类
 */
public class LoginBaseManager implements AccountBindView {

    public boolean loggedIn;
    public boolean authorized;
    /**
     * Built with this instance as its view when the manager is created, so it is ready before any
     * method below runs, and every request goes through it.
     */
    public AccountPresenter loginRequest = new AccountPresenter(this);

    public WeakReference<Activity> activityRef;
    public WeakReference<OnLogoutListener> logoutListenerRef;
    @Override
    public void updateBindState(UserCheckBean body) {
        if (body != null) {
            // Only the value 1 counts as bound: a value of 0, 2 or any other number sets the flag
            // false. A null body leaves both flags as they were.
            loggedIn = body.getMobileBind() == 1;
            authorized = body.getWxBind() == 1;
        }
    }

    @Override
    public void onError(String error) {
    }

    public void showProgress() {
        CustomProgressDialog.show(activityRef.get());
    }

    public void dismissProgress() {
        CustomProgressDialog.disMissDialog();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean isSucLogin) {
        this.loggedIn = isSucLogin;
    }

    public void mergeUserInfo() {
        // Does no merging of its own; it only starts the same user-info check as refreshUserInfo.
        refreshUserInfo();
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean isAuthorized) {
        this.authorized = isAuthorized;
    }

    public void refreshUserInfo() {
        loginRequest.checkUserInfo();
    }

    public void logout(OnLogoutListener onLogoutListener) {
        // The listener is held only weakly; HZWzLogin.logout, the caller, keeps it until
        // onSuccess or onFail has run.
        logoutListenerRef = new WeakReference<>(onLogoutListener);
        // The listener must be stored before the request starts, because onLogoutResult reads it
        // when the answer comes in.
        loginRequest.unbindPhone();
    }

    @Override
    public void onLogoutResult(boolean isSuccess, String token) {
        if (isSuccess) {
            AppInfoUtils.updateToken(token);
            //刷新数据
            loggedIn=false;
            // The shared flag in UserInfoManager is cleared as well as this instance's flag, so
            // code that reads either one sees the logout.
            UserInfoManager.loggedIn = false;
            refreshUserInfo();
            //清除本地存储的用户数据
            UserInfoManager.getInstance().clearUserInfo();

            // The reference is empty if logout was never called on this instance or the listener
            // has already been collected, and then no callback runs.
            if (logoutListenerRef != null && logoutListenerRef.get() != null) {
                logoutListenerRef.get().onSuccess();
            }
        } else {
            if (logoutListenerRef != null && logoutListenerRef.get() != null) {
                logoutListenerRef.get().onFail();
            }
        }

    }

    @Override
    public void onRequestError(String msg) {
    }


    @Override
    public void onClearSession() {

    }

    @Override
    public void onToast() {

    }

    @Override
    public void onToast(String msg) {

    }

    public interface OnLogoutListener {
        void onSuccess();

        void onFail();
    }
}
