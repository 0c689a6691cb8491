/*
 * Runs a countdown for callers and sends two requests, one for an SMS code and one for a sign URL,
 * with results going to the attached SignView. Each request builds its parameter map on an
 * AppExecutors IO thread, creates ApiService and subscribes with a CommonObserver. Every
 * subscription's Disposable goes into disposables. A result whose error flag is false goes to the
 * view's success callback; an error result or a failed call passes its message to the fail
 * callback.
 */
package com.lanmelor;

import android.os.CountDownTimer;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fdd.FddSignUrlBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SmsPresenter extends BasePresenter<SignView> {
    /**
     * The last started timer, which cancelCountDown stops and clears.
     */
    public CountDownTimer mCountDownTimer;

    public interface CountDownListener {
        void onTick5(int tick);

        void onFinish();
    }

    //开始计时器
    public void startCountDown(long leftMilliSeconds, final CountDownListener listener) {
        // A negative time starts nothing.
        if (leftMilliSeconds < 0) return;
        // Ticks every 500 ms, so each whole-second value comes about twice; the division
        // truncates, so 2999 ms reports 2.
        mCountDownTimer = new CountDownTimer(leftMilliSeconds, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null)
                    listener.onTick5((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (listener != null)
                    listener.onFinish();
            }
        };
        mCountDownTimer.start();
    }

    //取消计时器
    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    //请求短信验证码
    public void requestSmsCode(String phone,String uid) {

        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> params = new HashMap<>();
                params.put("phone",phone);
                // The uid is sent under the key "name".
                params.put("name",uid);
                ApiService service = createService(ApiService.class);
                subscribe(service.sendSignCaptcha(RequestBodyFactory.buildParams(params)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        // On success the message is shown first and then getSmsCodeSuccess runs;
                        // otherwise the message goes to getSmsCodeFail.
                        if (!resultBean.getError()) {
                            showMessage(resultBean.getMsg());
                            view.getSmsCodeSuccess();
                        } else {
                            view.getSmsCodeFail(resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.getSmsCodeFail(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Collecting the Disposable in disposables lets pending calls be disposed
                        // together.
                        disposables.add(d);
                    }
                });
            }
        });
    }

    public void requestFddSign(String name,String phone,String code) {
        // Unlike requestSmsCode, this builds the observer on the calling thread and only runs the
        // subscription on the IO thread.
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    // The result payload is converted to FddSignUrlBean and passed to the view.
                    FddSignUrlBean bean = resultBean.getJavaBean(FddSignUrlBean.class);
                    view.fddSignUrl(bean);
                } else {
                    view.fddSignUrlFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.fddSignUrlFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> params = new HashMap<>();
                params.put("name",name);
                params.put("phone",phone);
                params.put("code",code);
                ApiService service = createService(ApiService.class);
                subscribe(service.createSignWithTemplate(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }
}
