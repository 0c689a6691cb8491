/*
 * Presenter for binding a new phone number. It reports the cached user profile to the view, asks
 * the server to send an SMS code and submits the mobile-change request. Each request is built and
 * subscribed inside an AppExecutors task. Each subscription is added to the presenter's
 * disposables, and the outcome is reported to the view as success or a message. It also runs a
 * countdown timer whose ticks and finish go to a listener.
 */
package com.lanmelor;

import android.os.CountDownTimer;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PhoneBindPresenter extends BasePresenter<UserInfoCallback> {

    /**
     * 获取用户信息
     */
    public void loadMineInfo() {
        // When no profile is cached, the view gets null right away and a refresh is started. The
        // refreshed data is not passed to the view from here.
        MineInfo info = UserInfoManager.getInstance().getMineInfo();
        if (info != null) {
            view.onMineInfoResult(info);
        } else {
            view.onMineInfoResult(null);
            UserInfoManager.getInstance().refreshUserInfo();
        }
    }

    /**
     * 绑定新手机号
     */
    public void bindNewPhone(String mobile, String code) {
        // The server result decides the outcome: getError false reports success with an empty
        // message, and true passes on the server's message.
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);
                if (!result.getError()) {
                    PhoneBindPresenter.this.view.onModifyResult(true, "");
                } else {
                    PhoneBindPresenter.this.view.onModifyResult(false, result.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                PhoneBindPresenter.this.view.onModifyResult(false, errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Tracking the subscription in disposables ties the request to the presenter's
                // lifetime.
                PhoneBindPresenter.this.disposables.add(disposable);
            }
        };
        // Parameters are assembled and the call subscribed on an executor task rather than the
        // calling thread.
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("code", code);
                ApiService apiService = createService(ApiService.class);
                subscribe(apiService.changeMobile(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }

    public interface CountDownListener {
        void onTick2(int time);

        void onFinish();
    }

    /**
     * Holds the timer from the latest startCountDown so that cancelCountDown can stop it.
     */
    public CountDownTimer countDownTimer;

    /**
     * 启动倒计时
     */
    public void startCountDown(long time, final CountDownListener listener) {
        // A negative duration starts nothing. Zero is accepted.
        if (time < 0) {
            return;
        }
        // Ticks every 500 ms but reports whole seconds, truncated, so 59 700 ms left gives 59 and
        // a second can be reported twice.
        countDownTimer = new CountDownTimer(time, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick2((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        // Clearing the field makes a second cancel a no-op.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 获取短信验证码
     */
    public void sendSmsCode(String mobile) {
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("opt", 2);
                ApiService apiService = createService(ApiService.class);
                subscribe(apiService.sendCode(RequestBodyFactory.buildParams(params)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                        super.onSuccess(result);
                        if (!result.getError()) {
                            // On success the view first shows the server message, then is told the
                            // code was sent.
                            showMessage(result.getMsg());
                            PhoneBindPresenter.this.view.getSmsCodeSuccess();
                        } else {
                            PhoneBindPresenter.this.view.getSmsCodeFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        PhoneBindPresenter.this.view.getSmsCodeFail(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        PhoneBindPresenter.this.disposables.add(disposable);
                    }
                });
            }
        });
    }
}
