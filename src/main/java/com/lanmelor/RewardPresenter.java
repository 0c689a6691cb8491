/*
 * Fetches the red float window config and reward notices on the IO executor and hands results to
 * the view, where null means nothing to show. Each network subscription is added to the shared
 * disposables collection. A failed config load retries itself through retryCount. reportEventEnd
 * turns the result of an end-event report into a visibility change.
 */
package com.lanmelor;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.reawrd.RewardNoticeBean;
import com.hz.wzsdk.core.entity.window.RedFloatWindowBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮窗控制器
 */
public class RewardPresenter extends BasePresenter<RewardWindowListener> {

    /**
     * Counts consecutive config load failures, and only a success resets it. Once the limit is
     * reached, a later call gets one attempt and no retries until a success.
     */
    public int retryCount = 0;

    /**
     * 加载悬浮窗配置，失败时最多重试 3 次
     */
    public void loadFloatWindow() {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> paramsMap = RequestBodyFactory.getSignedParams();
                subscribe(createService(WzApi.class).floatBallConfig(paramsMap), new CommonObserver<ResultBean>() {

                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        // The reset comes before the error check, so a response with its error
                        // flag set still counts as a success for retries.
                        retryCount = 0;
                        if (!resultBean.getError()) {
                            RedFloatWindowBean redFloatWindowBean = resultBean.getJavaBean(RedFloatWindowBean.class);
                            if (redFloatWindowBean != null) {
                                view.showRedFloatWindow(redFloatWindowBean);
                            } else {
                                view.showRedFloatWindow(null);
                            }

                        } else {
                            view.showRedFloatWindow(null);
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        // The view is cleared on every failure, even one that will be retried.
                        view.showRedFloatWindow(null);
                        retryCount++;
                        // Trace: the first and second failures take the count to 1 and 2, and each
                        // starts a new request. The third failure makes it 3 and stops, so one
                        // call sends at most three requests.
                        if (retryCount < 3) {
                            loadFloatWindow();
                        }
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

    /**
     * 请求领取奖励，奖励为空或为零时通知视图空结果
     */
    public void requestReward(String sceneParam, int type) {

        CommonObserver commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (resultBean.getError()) {
                    ToastUtils.toast(resultBean.getMsg());
                    view.onRewardNotice(null, type);
                    return;
                }
                RewardNoticeBean noticeBean = resultBean.getJavaBean(RewardNoticeBean.class);
                // A zero reward counts as empty only for currency type 1 (gold) and type 2
                // (amount). For example, type 2 with amount 0 gives null, while any other type is
                // passed on even at zero.
                if (noticeBean == null
                        || (noticeBean.getCurrencyType() == 1 && noticeBean.getRewardGold() == 0)
                        || (noticeBean.getCurrencyType() == 2 && noticeBean.getRewardAmount() == 0)
                ) {
                    view.onRewardNotice(null, type);
                    return;
                }
                // User info is refreshed only after a non-empty notice.
                view.onRewardNotice(noticeBean, type);
                //更新用户信息
                UserInfoManager.getInstance().refreshUserInfo();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onRewardNotice(null, type);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };

        // The observer is built on the calling thread. Only the request, with sceneParam wrapped
        // by buildHaesParams, runs on the IO executor.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("sceneParam", sceneParam);
                subscribe(createService(WzApi.class).noticeReward(RequestBodyFactory.buildHaesParams(paramsMap)), commonObserver);
            }
        });

    }

    public void reportEventEnd(int num) {
        // Event type 4 is reported with num as text. Success passes true and failure passes false
        // to onVisibilityChanged.
        AdRequester.reportEnd(4, String.valueOf(num), new ResponseCallback2() {
            @Override
            public void onSuccess(String data) {
                view.onVisibilityChanged(true);
            }

            @Override
            public void onFail(String msg) {
                view.onVisibilityChanged(false);
            }
        });
    }
}
