/*
 * Drives an account-security screen. It reads cached user info, runs an SMS resend countdown, and
 * sends SMS-code, phone-validation, unbind and account-deletion requests, reporting each outcome
 * to the attached view. Each network call is started on the IO executor and passed through
 * subscribe with a CommonObserver, and its Disposable is added to the shared disposables. A reply
 * whose error flag is false counts as success; otherwise the message goes to showMessage or to a
 * view failure callback. A countdown started with startCountdown is stopped and cleared by
 * cancelCountdown.
 */
package com.lanmelor;

import android.os.CountDownTimer;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.login.LogoutBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityView> {
    /**
     * Holds the timer created by startCountdown; it is null before any start and after
     * cancelCountdown.
     */
    public CountDownTimer countdownTimer;

    /**
     * The view always gets exactly one callback. When nothing is cached it is told null first,
     * then a refresh of user info is requested.
     */
    public void loadMineInfo() {
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mineInfo != null) {
            view.onMineInfoResult(mineInfo);
        } else {
            view.onMineInfoResult(null);
            // 尝试刷新状态
            UserInfoManager.getInstance().refreshUserInfo();
        }
    }

    public void startCountdown(long timeout, final CountdownListener listener) {
        // A negative timeout starts nothing. Zero still builds a timer, which finishes right after
        // start.
        if (timeout < 0) return;
        // Ticks every 500 ms, while the listener is given whole seconds. For a 60,000 ms timeout
        // the first tick reports 60, and later ticks step down through 59, 58 and so on.
        countdownTimer = new CountDownTimer(timeout, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    // Integer division truncates, so 1,999 ms reports 1 and anything under 1,000
                    // ms reports 0 before onFinish fires.
                    listener.onTick4((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        countdownTimer.start();
    }

    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void sendSmsCode(String phone, int opt) {
        // The request is built and subscribed on the IO executor. The map keys "mobile" and "opt"
        // become the request fields through RequestBodyFactory.buildParams.
        AppExecutors.getInstance().executeIo(() -> {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("opt", opt);
            subscribe(createService(WzApi.class).sendCode(RequestBodyFactory.buildParams(params)), new CommonObserver<ResultBean>() {
                @Override
                public void onSuccess(ResultBean response) {
                    super.onSuccess(response);
                    // The server message is shown in both branches; only a reply with no error
                    // tells the view the code was sent.
                    if (!response.getError()) {
                        showMessage(response.getMsg());
                        view.getSmsCodeSuccess();
                    } else {
                        showMessage(response.getMsg());
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    showMessage(errMsg);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Registering the subscription in the shared disposables lets the presenter
                    // dispose of it together with the others.
                    disposables.add(d);
                }
            });
        });
    }

    public void validatePhone(String code) {
        AppExecutors.getInstance().executeIo(() -> {
            Map<String, Object> params = new HashMap<>();
            params.put("code", code);
            subscribe(createService(WzApi.class).validateUnbindPhone(RequestBodyFactory.buildParams(params)),
                    new CommonObserver<ResultBean>() {
                        @Override
                        public void onSuccess(ResultBean response) {
                            super.onSuccess(response);
                            // Failures here go to the view callback with the server or transport
                            // message, not to showMessage.
                            if (!response.getError()) {
                                view.onPhoneValidSuccess();
                            } else {
                                view.onPhoneValidFail(response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            super.onFail(errMsg);
                            view.onPhoneValidFail(errMsg);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposables.add(d);
                        }
                    });
        });
    }

    public void unbindPhone() {
        AppExecutors.getInstance().executeIo(() -> {
            // Sends only the signed base parameters, with no phone or code fields, to the unbindWx
            // endpoint.
            subscribe(createService(WzApi.class).unbindWx(RequestBodyFactory.getSignedParams()), new CommonObserver<ResultBean>() {
                @Override
                public void onSuccess(ResultBean response) {
                    super.onSuccess(response);
                    if (!response.getError()) {
                        view.unbindSuccess();
                    } else {
                        showMessage(response.getMsg());
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    showMessage(errMsg);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    disposables.add(d);
                }
            });
        });
    }

    public void unregisterAccount(String smsCode, String mobile) {
        // The observer is built up front and captured by the IO task below.
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    // Success also requires the reply to parse into a LogoutBean. Its token is
                    // stored before the view is told the account was removed.
                    LogoutBean logoutBean = response.getJavaBean(LogoutBean.class);
                    if (null != logoutBean) {
                        AppInfoUtils.updateToken(logoutBean.getHzToken());
                        view.onUnregisterResult(true, "");
                    } else {
                        // An error-free reply without a usable LogoutBean is still reported as a
                        // failure, with a fixed retry message.
                        view.onUnregisterResult(false, "注销账号失败，请重试");
                    }
                } else {
                    view.onUnregisterResult(false, response.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                view.onUnregisterResult(false, errMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(() -> {
            Map<String, Object> params = new HashMap<>();
            // Both the SMS code and the mobile number are sent, so the server can match the code
            // to that number.
            params.put("smsCode", smsCode);
            params.put("mobile", mobile);
            subscribe(createService(WzApi.class).logoutUser(RequestBodyFactory.buildParams(params)), commonObserver);
        });
    }

    /**
     * 倒计时回调
     */
    public interface CountdownListener {
        /**
         * 倒计时结束回调
         */
        void onFinish();

        /**
         * 倒计时回调
         *
         * @param remaining 剩余时间，单位秒
         */
        void onTick4(int remaining);
    }
}
