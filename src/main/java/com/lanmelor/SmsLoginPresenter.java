/*
 * Presenter for phone login. It runs a countdown with whole-second ticks, sends an SMS code, and
 * logs in by SMS code or by app key and token. Each network action runs on the IO executor, builds
 * a parameter map, creates a WzApi service and subscribes with an observer. Every observer adds
 * its Disposable to the presenter's disposables, then routes the server result to the LoginView or
 * to a message. Error code "400028" takes a separate path for both login kinds.
 */
package com.lanmelor;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.login.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginPresenter extends BasePresenter<LoginView> {


    /**
     * Holds the timer from the latest startCountDown; cancelCountDown cancels it and sets it to
     * null, so a second cancel does nothing.
     */
    public CountDownTimer countDownTimer;

    public SmsLoginPresenter(LoginView view) {
        this.view = view;
    }


    public void startCountDown(long millisInFuture, final CountDownCallback callback) {
        // Negative durations start nothing; zero is accepted and finishes right away.
        if (millisInFuture < 0) {
            return;
        }

        // Ticks arrive every 500 ms, so the same whole second is usually reported twice.
        countDownTimer = new CountDownTimer(millisInFuture, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    // Integer division truncates: 1,900 ms and 1,400 ms both give 1, and 900 ms
                    // gives 0.
                    int second = (int) (millisUntilFinished / 1000);
                    callback.onTick(second);
                }
            }

            @Override
            public void onFinish() {
                // With a null callback the timer still runs, but nothing is notified.
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };

        countDownTimer.start();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Runnable posted to the IO executor by loginWithToken. It keeps the presenter and the request
     * arguments so the observer can reach them.
     */
    public static class LoginByTokenTask implements Runnable {
        public final SmsLoginPresenter presenter;
        public final String appKey;
        public final String token;
        public final int isPopRegister;

        public LoginByTokenTask(SmsLoginPresenter presenter, String appKey, String token, int isPopRegister) {
            this.presenter = presenter;
            this.appKey = appKey;
            this.token = token;
            this.isPopRegister = isPopRegister;
        }

        @Override
        public void run() {
            Map<String, Object> params = new HashMap<>();
            params.put("appKey", appKey);
            params.put("token", token);
            params.put("isPopRegister", isPopRegister);
            WzApi api = presenter.createService(WzApi.class);
            // The observer receives this task, so it can use the presenter, appKey and token when
            // the response arrives.
            presenter.subscribe(api.registerOnekey(RequestBodyFactory.buildParams(params)), new LoginByTokenObserver(this));
        }
    }

    /**
     * Handles the token-login response. It checks for a null view before each view call, unlike
     * the SMS-code observer.
     */
    public static class LoginByTokenObserver extends CommonObserver<ResultBean> {
        public final LoginByTokenTask task;

        public LoginByTokenObserver(LoginByTokenTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(ResultBean resultBean) {
            super.onSuccess(resultBean);
            // A result without the error flag still fails if the user info is missing or has an
            // empty token; that failure becomes a message, not a view callback.
            if (!resultBean.getError()) {
                UserInfo userInfo = resultBean.getJavaBean(UserInfo.class);
                if (userInfo == null || TextUtils.isEmpty(userInfo.getHzToken())) {
                    task.presenter.showMessage(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_login_phone_fail));
                } else {
                    if (task.presenter.view != null) {
                        if (task.presenter.view != null) {
                            task.presenter.view.onLoginSuccess(userInfo);
                        }
                    }
                }
            } else {
                // Code "400028" sends the original appKey and token to the view's
                // checkCancelStatus instead of showing a message.
                if ("400028".equals(resultBean.getErrCode())) {
                    if (task.presenter.view != null) {
                        task.presenter.view.checkCancelStatus(task.appKey, task.token);
                    }
                } else {
                    task.presenter.showMessage(resultBean.getMsg());
                }
            }
        }

        /**
         * A transport failure shows the message and also calls checkCancelStatus with empty
         * appKey and token.
         */
        @Override
        public void onFail(String errorMsg) {
            super.onFail(errorMsg);
            task.presenter.showMessage(errorMsg);
            if (task.presenter.view != null) {
                task.presenter.view.checkCancelStatus("", "");
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Registering the Disposable lets the presenter dispose of the request if it is torn
            // down first.
            task.presenter.disposables.add(d);
        }
    }

    /**
     * Runnable posted to the IO executor by loginWithSmsCode; phone and code are sent as "mobile"
     * and "code".
     */
    public static class LoginByCodeTask implements Runnable {
        public final SmsLoginPresenter presenter;
        public final String phone;
        public final String code;
        public final int isPopRegister;

        public LoginByCodeTask(SmsLoginPresenter presenter, String phone, String code, int isPopRegister) {
            this.presenter = presenter;
            this.phone = phone;
            this.code = code;
            this.isPopRegister = isPopRegister;
        }

        @Override
        public void run() {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", code);
            params.put("isPopRegister", isPopRegister);
            WzApi api = presenter.createService(WzApi.class);
            presenter.subscribe(api.registerSms(RequestBodyFactory.buildParams(params)), new LoginByCodeObserver(this));

        }
    }

    /**
     * Handles the SMS-code login response. Every path calls the view without a null check, so the
     * view must still be set when the response arrives.
     */
    public static class LoginByCodeObserver extends CommonObserver<ResultBean> {
        public final LoginByCodeTask task;

        public LoginByCodeObserver(LoginByCodeTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(ResultBean resultBean) {
            super.onSuccess(resultBean);
            if (!resultBean.getError()) {
                UserInfo userInfo = resultBean.getJavaBean(UserInfo.class);
                if (userInfo == null || TextUtils.isEmpty(userInfo.getHzToken())) {
                    // An empty token is reported through onLoginError here, whereas the token
                    // observer uses showMessage.
                    task.presenter.view.onLoginError(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_login_phone_fail));
                } else {
                    task.presenter.view.onLoginSuccess(userInfo);
                }
            } else {
                if ("400028".equals(resultBean.getErrCode())) {
                    // Code "400028" opens the view's cancel-audit dialog with the phone and code
                    // that were sent.
                    task.presenter.view.showCancelAuditDialog(task.phone, task.code);
                } else {
                    task.presenter.view.onLoginError(resultBean.getMsg());
                }
            }
        }

        @Override
        public void onFail(String errorMsg) {
            super.onFail(errorMsg);
            // A failure is reported twice: once as a message and once through the view's
            // onLoginError.
            task.presenter.showMessage(errorMsg);
            task.presenter.view.onLoginError(errorMsg);
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            task.presenter.disposables.add(d);
        }

    }

    /**
     * Uses 0 for isPopRegister.
     */
    public void loginWithSmsCodeDefault(final String phoneNum, final String smsCode) {
        loginWithSmsCode(phoneNum, smsCode, 0);
    }

    /**
     * Requests an SMS code with "opt" set to 1. On success it shows the server message and then
     * calls getSmsCodeSuccess; on server or transport failure it shows a toast instead.
     */
    public void sendSmsCode(final String phone) {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", phone);
                params.put("opt", 1);
                WzApi api = createService(WzApi.class);
                // The anonymous observer uses the outer presenter directly, so it needs no task
                // object.
                subscribe(api.sendCode(RequestBodyFactory.buildParams(params)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        if (!resultBean.getError()) {
                            SmsLoginPresenter.this.showMessage(resultBean.getMsg());
                            SmsLoginPresenter.this.view.getSmsCodeSuccess();
                        } else {
                            ToastUtils.showToast(resultBean.getMsg(), 0, 17);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        ToastUtils.showToast(errorMsg, 0, 17);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                });
            }
        });
    }

    public void loginWithSmsCode(final String phoneNum, final String smsCode, final int isPopRegister) {
        // Returns at once; the request and its result handling happen after the IO executor runs
        // the task.
        AppExecutors.getInstance().executeIo(new LoginByCodeTask(this, phoneNum, smsCode, isPopRegister));
    }

    public void loginWithToken(final String appKey, final String token, final int isPopRegister) {
        AppExecutors.getInstance().executeIo(new LoginByTokenTask(this, appKey, token, isPopRegister));
    }

    public void loginWithTokenDefault(final String appKey, final String token) {
        // Uses 0 for isPopRegister.
        loginWithToken(appKey, token, 0);
    }


    /**
     * Receives whole seconds remaining from onTick; onFinish is called when the timer finishes,
     * but not after a cancel.
     */
    public interface CountDownCallback {
        void onTick(int second);

        void onFinish();
    }

}
