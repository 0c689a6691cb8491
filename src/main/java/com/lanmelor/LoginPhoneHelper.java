/*
 * Drives phone-number login for an activity. The constructor builds one SMS login dialog (the
 * float dialog when the SDK type is 2, otherwise the bind-phone dialog) and starts the one-tap
 * verify SDK with its auth page. launch() then requests a one-tap token. Code 600000 is exchanged
 * through SmsLoginPresenter, code 700000 is reported as a user cancel, and other failures fall
 * back to the SMS dialog via handleLoginType(2). The presenter answers through the LoginView
 * methods, and outcomes reach the caller's LoginCallback.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.umeng.UmengHelper;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.login.UserInfo;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.core.ui.dialog.login.LoginPhoneFloatDialog;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * 手机号登录
 */
public class LoginPhoneHelper implements LoginView {

    public static final String TAG = "LoginPhoneHelper";

    public Activity activity;

    /**
     * Only one of these two dialogs is created, chosen by ContentConfig.getWz_sdk_type() in
     * initLoginView.
     */
    public PhoneLoginDialog phoneLoginDialog;
    public LoginPhoneFloatDialog floatDialog;

    public String phoneNumber;
    /**
     * One-tap auth page. It is released as soon as a token result arrives.
     */
    public AuthPage loginDialogManager;

    public LoginCallback callback;

    public SmsLoginPresenter presenter;

    public UMVerifyHelper verifyHelper;
    /**
     * Send-code button whose countdown getSmsCodeSuccess drives. It is set by the init methods or
     * resolved lazily through getSmsButton.
     */
    public TextView smsButton = null;

    /**
     * Registered with the verify SDK both at getInstance and as the auth listener, so token
     * results for getLoginToken arrive here.
     */
    public final UMTokenResultListener tokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String token) {
            try {
                UMTokenRet tokenRet = UMTokenRet.fromJson(token);
                // An unparsable result is treated as a failure and falls back to SMS-code login.
                if (tokenRet == null) {
                    HzLogger.error2(TAG, "UMVerify, onTokenSuccess, tokenRet is null");
                    handleLoginType(2);
                    return;
                }
                HzLogger.error2(TAG, "UMVerify, onTokenSuccess, tokenRet: " + tokenRet.getCode());
                // Only code 600000 continues. Any other code on this path is logged and nothing
                // else happens.
                if ("600000".equals(tokenRet.getCode())) {
                    HzLogger.error2(TAG, "UMVerify, onTokenSuccess, 获取token成功");
                    if (loginDialogManager != null) {
                        loginDialogManager.release();
                    }
                    verifyHelper.quitLoginPage();
                    // Closes the auth and SDK login pages, then exchanges the token with the app
                    // id from the Umeng config.
                    presenter.loginWithTokenDefault(UmengHelper.getUmConfig().appId, tokenRet.getToken());
                }
            } catch (Throwable e) {
                HzLogger.verboseWithThrowable(TAG, "get token success, handle fail", e);
            }
        }

        @Override
        public void onTokenFailed(String msg) {
            try {
                UMTokenRet tokenRet = UMTokenRet.fromJson(msg);
                HzLogger.debug2(TAG, "UMVerify, onTokenFailed, reason: " + msg);
                // Code 700000 counts as the user cancelling one-tap login. The caller gets onFail
                // instead of the SMS dialog being shown.
                if (tokenRet != null && TextUtils.equals(tokenRet.getCode(), "700000")) {
                    if (callback != null) {
                        callback.onFail("用户取消一键登录");
                    }
                } else {
                    handleLoginType(2);
                }
                // Runs for both the cancel and the fallback branch. Exceptions are logged, not
                // rethrown, so the SDK callback never propagates them.
                if (loginDialogManager != null) {
                    loginDialogManager.release();
                }
            } catch (Throwable e) {
                HzLogger.verboseWithThrowable(TAG, "get token fail, handle fail", e);
            }
        }
    };

    /**
     * The presenter is created before the dialogs wire their listeners to it. The dialogs are
     * built before initUMVerify, so handleLoginType(2), reachable from the auth page and token
     * callbacks, finds them already created.
     */
    public LoginPhoneHelper(Activity activity, String phoneNumber, LoginCallback callback) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
        this.presenter = new SmsLoginPresenter(this);

        initLoginView();
        initUMVerify();
    }

    /**
     * Entry point: builds the helper and immediately requests a one-tap token (type 3). The
     * outcome arrives in tokenListener.
     */
    public static void launch(Activity activity, String phoneNumber, LoginCallback callback) {
        HzLogger.error2(TAG, "launchLogin");
        new LoginPhoneHelper(activity, phoneNumber, callback).handleLoginType(3);
    }

    /**
     * Prefers the float dialog's button and returns null when neither dialog exists.
     */
    public final TextView getSmsButton() {
        if (floatDialog != null) {
            return floatDialog.getSendSmsView();
        }
        if (phoneLoginDialog != null) {
            return phoneLoginDialog.getSendSmsView();
        }
        return null;
    }

    /**
     * 登录成功调用
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        hideProgress();
        // The caller is told of success only when a non-empty hz token is present. The views are
        // dismissed either way.
        if (callback != null && userInfo != null && !TextUtils.isEmpty(userInfo.getHzToken())) {
            callback.onSuccess(userInfo);
        }
        dismissViews();
    }

    @Override
    public void onLoginError(String errorMsg) {
        hideProgress();
        ToastUtils.toast(errorMsg);
        //登录失败
        if (callback != null) {
            callback.onFail(errorMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onToast() {

    }

    @Override
    public void onToast(String s) {

    }

    /**
     * 隐藏弹框
     */
    public void dismissViews() {
        if (phoneLoginDialog != null) {
            phoneLoginDialog.dismiss();
        }
        if (floatDialog != null) {
            floatDialog.dismiss();
        }
        if (verifyHelper != null) {
            verifyHelper.quitLoginPage();
            verifyHelper.hideLoginLoading();
        }
    }

    /**
     * Any throwable during setup is logged and swallowed. Tapping the auth page's action switches
     * to SMS-code login.
     */
    public void initUMVerify() {
        try {
            verifyHelper = UMVerifyHelper.getInstance(activity, tokenListener);
            verifyHelper.setAuthListener(tokenListener); // 设置授权回调监听
            verifyHelper.setLoggerEnable(AppUtils.isAppDebug()); // 打印日志的开关
            verifyHelper.setAuthSDKInfo(UmengHelper.getUmConfig().appSecret); // 设置申请的密钥
            loginDialogManager = AuthPage.create(activity, verifyHelper);
            loginDialogManager.setListener(new AuthPage.ActionListener() {
                @Override
                public void onAction() {
                    handleLoginType(2);
                }
            });
            loginDialogManager.show();
        } catch (Throwable e) {
            HzLogger.infoThrowableDefault("login dialog manager, initUMVerify fail", e);
        }
    }

    /**
     * Always dismisses the current views first. Type 2 shows the SMS dialog and type 3 requests a
     * one-tap token; other values only dismiss.
     */
    public void handleLoginType(int loginType) {
        dismissViews();
        switch (loginType) {
            case 2:
                // 手机号验证码登录
                if (ContentConfig.getWz_sdk_type() != 2) {
                    // This branch uses the same SDK type test as initLoginView, so
                    // phoneLoginDialog is the dialog that was built. For type 2 the float dialog
                    // is queued through DialogQueueManager instead of being shown directly.
                    phoneLoginDialog.show();
                } else {
                    DialogQueueManager.INSTANCE.addTask(activity, floatDialog, true);
                }

                break;
            case 3:
                // 请求获取一键登录token
                HzLogger.error2(TAG, "getLoginToken");
                // 2000 is the timeout handed to the SDK's token request.
                verifyHelper.getLoginToken(activity, 2000);
                break;
        }
    }

    /**
     * Idempotent: returns early once the dialog exists. Each dialog action goes to the presenter,
     * and the agreement click is reported as onCancel.
     */
    public final void initBindPhone() {
        if (phoneLoginDialog != null) {
            return;
        }
        phoneLoginDialog = new PhoneLoginDialog(activity, phoneNumber);
        phoneLoginDialog.setLoginType("1").setSmsListener(new PhoneLoginDialog.OnSmsListener() {
            @Override
            public void onSendSms(View view, String phone) {
                presenter.sendSmsCode(phone);
            }
        }).setLoginListener(new PhoneLoginDialog.OnLoginListener() {
            @Override
            public void onLogin(View view, String phone, String code) {
                showProgress();
                presenter.loginWithSmsCodeDefault(phone, code);
            }
        }).setAgreementListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //暂不登录
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        smsButton = phoneLoginDialog.getSendSmsView();
        // The bind_phone_show stat is recorded when the dialog is built, not when it is shown.
        DelayPutStatHelper.DelayPutStatMnum bindPhoneShow = DelayPutStatHelper.DelayPutStatMnum.bind_phone_show;
        DelayPutStatHelper.getInstance().putStat(bindPhoneShow.key, bindPhoneShow.loc, true);
    }


    @Override
    public void getSmsCodeSuccess() {
        if (smsButton == null) {
            smsButton = getSmsButton();
        }
        if (smsButton != null) {
            // 60000L sets the countdown span. Each tick disables the button and writes the
            // remaining time into the button text through the wz_login_sms_sceond format string.
            // The text update is skipped once the activity is finishing.
            presenter.startCountDown(60000L, new SmsLoginPresenter.CountDownCallback() {
                @Override
                public void onTick(int time) {
                    smsButton.setEnabled(false);
                    smsButton.setBackground(activity.getDrawable(R.drawable.shape_common_button_r22_bg_sms1));
                    smsButton.setTextColor(ResUtils.getColor(R.color.white));
                    if (!activity.isFinishing())
                        smsButton.setText(String.format(activity.getResources().getString(R.string.wz_login_sms_sceond), time));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button is re-enabled with the reacquire text
                    // and the second background.
                    smsButton.setText(R.string.wz_login_sms_reacquire);
                    smsButton.setBackground(activity.getDrawable(R.drawable.shape_common_button_r22_bg_sms2));
                    smsButton.setTextColor(ResUtils.getColor(R.color.white));
                    smsButton.setEnabled(true);
                }
            });
        }
    }

    public final void initLoginView() {
        if (ContentConfig.getWz_sdk_type() == 2) {
            initFloatView();
        } else {
            initBindPhone();
        }
    }

    /**
     * Reuses an existing float dialog but re-registers all three listeners on every call.
     */
    public final void initFloatView() {
        if (floatDialog == null) {
            floatDialog = new LoginPhoneFloatDialog(activity, phoneNumber);
        }
        floatDialog.setSendSmsListener(new LoginPhoneFloatDialog.SendSmsListener() {
            @Override
            public void onSendSms(View view, String phone) {
                presenter.sendSmsCode(phone);
            }
        }).setPhoneLoginListener(new LoginPhoneFloatDialog.PhoneLoginListener() {
            @Override
            public void onLogin(View view, String phone, String code) {
                showProgress();
                presenter.loginWithSmsCodeDefault(phone, code);
            }
        }).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //暂不登录
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        smsButton = floatDialog.getSendSmsView();
    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        dismissViews();
        hideProgress();
    }

    @Override
    public void checkCancelStatus(String phone, String token) {
        hideProgress();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(token)) {
            CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(activity,
                    "注销审核中",
                    "您当前登录手机号已发起注销申请，注销流程审核中，您现在登录将终止注销流程",
                    0,
                    "暂不登录", "登录", R.drawable.ic_register_audit);
            dialog.show();
            dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                @Override
                public void onLeftClick() {
                    // Declining, or any dismissal of the dialog, finishes every tracked activity
                    // and exits the process.
                    dialog.dismiss();
                    XUtil.getActivityLifecycleHelper().finishAllActivity();
                    System.exit(0);
                }

                @Override
                public void onRightClick() {
                    // Confirming retries the token login with flag 1.
                    presenter.loginWithToken(phone, token, 1);
                }
            });
            dialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                @Override
                public void onDismiss() {
                    XUtil.getActivityLifecycleHelper().finishAllActivity();
                    System.exit(0);
                }
            });
        } else {
            handleLoginType(2);
        }
    }

    @Override
    public void showCancelAuditDialog(String phone, String code) {
        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(activity,
                "注销审核中",
                "您当前登录手机号已发起注销申请，注销流程审核中，您现在登录将终止注销流程",
                0,
                "暂不登录", "登录", R.drawable.ic_register_audit);
        dialog.show();
        dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            }

            @Override
            public void onRightClick() {
                presenter.loginWithSmsCode(phone, code, 1);
            }
        });
        dialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);
            }
        });
    }

    /**
     * Outcome contract for the caller. onCancel fires from the "not now" actions of either dialog.
     */
    public interface LoginCallback {
        void onSuccess(UserInfo userInfo);

        void onFail(String msg);

        void onCancel();
    }

    /**
     * CustomProgressDialog is shown and hidden through static calls, so only one progress dialog
     * is tracked.
     */
    public void showProgress() {
        CustomProgressDialog.show(activity);
    }

    public void hideProgress() {
        CustomProgressDialog.disMissDialog();
    }
}
