/*
 * Asks the user to authorize an Alipay binding, logging in first when needed, and reports the
 * outcome to an AuthCallback. On confirm, a logged-out user goes through HZWzLogin.login, then
 * user info is fetched: an existing binding is reported at once, otherwise
 * HZWzLogin.loginWithAlipay runs. A logged-in user goes straight to loginWithAlipay without
 * checking the binding. A successful authorization refreshes user info, notifies the callback and
 * dismisses. Every failure or cancellation only shows a toast and leaves the dialog open. The
 * cancel button notifies cancel and always dismisses.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.MineInfo;
import com.lanmelor.UserInfoManager;

/**
 * @Description 授权弹窗，未登录时需先弹窗登录
 */
public class AliPayAuthDialog extends AdDialog {

    public TextView confirmButton;
    public TextView cancelButton;
    public String avatarUrl;

    /**
     * Gets onAuthorized once binding is confirmed or completed, and cancel when the user declines.
     * Each use checks it for null.
     */
    public AuthCallback callback;

    public AliPayAuthDialog(Activity activity, String avatarUrl, AuthCallback callback) {
        super(activity);
        this.avatarUrl = avatarUrl;
        this.callback = callback;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    /**
     * These hooks are read by AdDialog; this dialog turns on back dismissal, ad display and
     * interval display.
     */
    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_alipay_auth_tips;
    }

    /**
     * initListeners uses both buttons, so it relies on this lookup having run first. findViewById
     * returns null for an id missing from dialog_alipay_auth_tips.
     */
    @Override
    public void initAdViews() {
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_ok);
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap that comes too soon after the first is dropped, so login or
                // authorization is not started twice.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //先判断是否登录
                if (!HZWzLogin.isLoggedIn()) {
                    //未登录时先登录，再授权
                    HZWzLogin.login(activityRef.get(), "", new HZWzLogin.OnUserLoginListener() {
                        @Override
                        public void onVisitor() {
                        }

                        @Override
                        public void onSuccess() {
                            // After a fresh login the binding state is not yet known, so user info
                            // is fetched before deciding whether Alipay authorization is still
                            // needed.
                            UserInfoManager.getInstance().getUserInfo(new UserInfoManager.UserInfoCallback() {
                                @Override
                                public void onUserInfo(MineInfo mineInfo) {
                                    // A value of 1 is treated as already bound: authorization is
                                    // skipped and the caller is told at once.
                                    if(mineInfo.getAlipayBind()==1){
                                        if (callback != null) {
                                            callback.onAuthorized();
                                            AliPayAuthDialog.this.dismiss();
                                        }
                                    }else {
                                        HZWzLogin.loginWithAlipay(activityRef.get(), new HZWzLogin.AuthCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // User info is refreshed after a new binding so that
                                                // later reads reflect it; then the caller is
                                                // notified and the dialog closes.
                                                UserInfoManager.getInstance().refreshUserInfo();

                                                if (callback != null) {
                                                    callback.onAuthorized();
                                                    AliPayAuthDialog.this.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                // Errors are only shown as a toast; the dialog stays
                                                // open so the user can tap confirm again.
                                                ToastUtils.toast(msg);
                                            }

                                            @Override
                                            public void onCancel() {
                                                ToastUtils.toast("授权取消");
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                ToastUtils.toast(msg);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFail(String eror) {
                                    ToastUtils.toast(eror);
                                }
                            });


                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.toast("登录取消");
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            ToastUtils.toast(errorMsg);
                        }
                    });
                } else {
                    // Already logged in: authorization starts directly, and the current binding
                    // state is not checked first.
                    HZWzLogin.loginWithAlipay(activityRef.get(), new HZWzLogin.AuthCallback() {
                        @Override
                        public void onSuccess() {
                            UserInfoManager.getInstance().refreshUserInfo();

                            if (callback != null) {
                                callback.onAuthorized();
                                AliPayAuthDialog.this.dismiss();
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtils.toast(msg);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.toast("授权取消");
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtils.toast(msg);
                        }
                    });
                }
            }
        });

        // The cancel action tells the caller first and then dismisses whether or not a callback
        // was set.
        cancelButton.setOnClickListener(view -> {
            if (callback != null) {
                callback.cancel();
            }
            AliPayAuthDialog.this.dismiss();
        });
    }

    public interface AuthCallback {
        void onAuthorized();

        void cancel();
    }
}
