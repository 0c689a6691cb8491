/*
 * Presenter that sends task, reward, withdrawal and report requests and turns the results into
 * calls on a MainViewCallback view. Each network method builds a CommonObserver, which maps a
 * success, a server error flag or a transport failure onto view callbacks and adds its Disposable
 * to the inherited disposables. The request itself is built and started on the IO executor of
 * AppExecutors. Some requests go through the inherited subscribe and createService, others through
 * HttpClient.INSTANCE.execute. fetchBonusInfo chains into requestReward with the reward sign it
 * receives, while fetchMineInfo answers from the cached user info unless a refresh is asked for.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.UrlReportUtils;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.entity.bouns.BonusInfoBean;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Most callbacks call view without a null check, so a view must stay attached while requests are
 * pending.
 */
public class TaskPresenter extends BasePresenter<MainViewCallback> {

    /**
     * Shorter overload that sends 0 for isGiveUpOpenTaskButton.
     */
    public void loadTaskButtons(boolean showLoading, boolean refresh,
                                int isOpenTaskButton, int isActivateFirstButton) {
        loadTaskButtons(showLoading, refresh, isOpenTaskButton, isActivateFirstButton, 0);
    }

    /**
     * @param isOpenTaskButton 是否开启了任务抽屉栏
     * @param isActivateFirstButton 是否激活第一个按钮
     * @param isGiveUpOpenTaskButton 是否主动关闭了抽屉栏/选择其他任务
     */
    public void loadTaskButtons(boolean showLoading, boolean refresh, int isOpenTaskButton,
                                int isActivateFirstButton, int isGiveUpOpenTaskButton) {
        // The observer is created on the caller's thread but passed to the IO task. A result
        // without the error flag and with a parsed TaskMainBean goes to onTaskListResult, and
        // every other outcome goes to onTaskListResultFail, together with the original
        // showLoading.
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    TaskMainBean taskBean = resultBean.getJavaBean(TaskMainBean.class);
                    if (taskBean != null) {
                        view.onTaskListResult(taskBean, showLoading, refresh);
                    } else {
                        // A successful response whose body does not yield a TaskMainBean is
                        // reported as a failure with a null message.
                        view.onTaskListResultFail(null, showLoading);
                    }
                } else {
                    view.onTaskListResultFail(resultBean.getMsg(), showLoading);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onTaskListResultFail(msg, showLoading);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Keeping the subscription in disposables lets the presenter dispose pending
                // requests as a group.
                disposables.add(disposable);
            }
        };
        // The parameter map and the request are built off the calling thread.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // The three int flags are sent exactly as given, including the 0 default from the
                // shorter overload.
                Map<String, Object> map = new HashMap<>();
                //是否开启了任务抽屉栏
                map.put("isOpenTaskButton", isOpenTaskButton);
                //是否激活第一个按钮
                map.put("isActivateFirstButton", isActivateFirstButton);
                //是否主动关闭了抽屉栏/选择其他任务
                map.put("isGiveUpOpenTaskButton", isGiveUpOpenTaskButton);
                subscribe(createService(ApiService.class).queryTask(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    /**
     * Claims a reward by sending the reward sign together with the task process id. Unlike the
     * other requests, this one goes through HttpClient.INSTANCE and WzApi rather than subscribe.
     * It is also called from fetchBonusInfo's callback, which makes it the second step of that
     * chain.
     */
    public final void requestReward(String rewardSign, long taskProcessId) {
        CommonObserver subscriber = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    BonusResultBean taskBean = resultBean.getJavaBean(BonusResultBean.class);
                    if (taskBean != null) {
                        view.onRewardSuccess(taskBean);
                    } else {
                        // A success without a BonusResultBean is treated like a server error, and
                        // the server's message and error code are passed on.
                        view.onRewardFail(resultBean.getMsg(), resultBean.getErrCode());
                    }
                } else {
                    view.onRewardFail(resultBean.getMsg(), resultBean.getErrCode());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A transport failure only shows a toast; onRewardFail is not called in that case.
                view.onToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // This subscription is added to disposables, like the tracked requests in
                // this class.
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Task2() {
            @Override
            public void work(Object... objects) {
                // The varargs of work are not read; every value comes from the enclosing method's
                // parameters.
                Map<String, Object> map = new HashMap<>();
                //领取奖励标识
                map.put("rewardSign", rewardSign);
                //任务流程id
                map.put("prepareRewardTaskProcessId", taskProcessId);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getValueReward(RequestBodyFactory.buildParams(map)), subscriber);
            }
        });
    }

    /**
     * First step of claiming a reward: asks for the reward info for this task process under a
     * fixed scene value. On success it hands the returned reward sign to requestReward with the
     * same taskProcessId.
     */
    public void fetchBonusInfo(long taskProcessId) {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    BonusInfoBean bonusInfoBean = resultBean.getJavaBean(BonusInfoBean.class);
                    if (bonusInfoBean != null) {
                        // The second request is started from inside this callback, and
                        // requestReward posts its own work to the IO executor again.
                        requestReward(bonusInfoBean.getRewardSign(), taskProcessId);
                    } else {
                        // Missing reward info ends the chain with onRewardFail, so no claim is
                        // sent.
                        view.onRewardFail(resultBean.getMsg(), resultBean.getErrCode());
                    }
                } else {
                    view.onRewardFail(resultBean.getMsg(), resultBean.getErrCode());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Task2() {
            @Override
            public void work(Object... objects) {
                Map<String, Object> map = new HashMap<>();
                //奖励场景参数
                map.put("sceneParam", "jianwan#reward");
                //任务流程id
                map.put("prepareRewardTaskProcessId", taskProcessId);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getRewardInfo(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    /**
     * Asks the server to update or return the task process. currentNum is sent only when it is
     * zero or more.
     */
    public void fetchTaskProcess(boolean refresh, int currentNum) {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    TaskProcessBean taskProcess = resultBean.getJavaBean(TaskProcessBean.class);
                    // The parsed bean is passed on even if it is null, unlike in loadTaskButtons,
                    // so onTaskProcess must handle null.
                    view.onTaskProcess(taskProcess, refresh);
                } else {
                    view.onTaskProcessFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onTaskProcessFail(msg);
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
                Map<String, Object> map = new HashMap<>();
                // For example, -1 sends an empty map and lets the server decide the step, while 3
                // sends currentStepNum=3.
                if (currentNum >= 0) {
                    map.put("currentStepNum", currentNum);
                }
                subscribe(createService(ApiService.class).updateTaskProcess(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    /**
     * Loads the school tab page using only the signed base parameters, with nothing specific to
     * this call.
     */
    public void fetchSchoolTab() {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    JwSchoolTabBean schoolData = resultBean.getJavaBean(JwSchoolTabBean.class);
                    // A null bean reaches OnSchoolTab unchanged.
                    view.OnSchoolTab(schoolData);
                } else {
                    view.OnSchoolTabFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.OnSchoolTabFail(msg);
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
                subscribe(createService(ApiService.class).getSchoolHomePage(RequestBodyFactory.getSignedParams()), observer);
            }
        });
    }

    /**
     * 获取提现配置
     */
    public void fetchWithdrawalConfig() {
        // This observer never calls the view. A good result is stored as the global withdrawal
        // config on TaskTurnWatchAdDialog, and a server error is reported to UrlReportUtils
        // instead.
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    WithdrawalConfigBean configBean = resultBean.getJavaBean(WithdrawalConfigBean.class);
                    if (configBean != null) {
                        // 保存全局提现配置
                        TaskTurnWatchAdDialog.setWithdrawalConfig(configBean);
                    }
                } else {
                    // The URL is put together only for the error report, from the current domain
                    // plus the withdraw config path; the request itself goes through
                    // withdrawConfig.
                    String url = com.hz.wzsdk.common.http.DomainPoolManager.getInstance().getCurrentDomain()
                            + "/app/api/wz/app/withdraw/cfg";
                    UrlReportUtils.reportBizError(url, resultBean.getErrCode(), resultBean.getMsg(), "奖励告知弹窗", "获取提现配置");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }

            @Override
            public void onFail(String msg) {
                // A transport failure is neither shown nor reported here, so the previously stored
                // config stays in place.
                super.onFail(msg);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // buildParams is given null because this request has no extra parameters.
                subscribe(createService(WzApi.class).withdrawConfig(RequestBodyFactory.buildParams(null)), observer);
            }
        });
    }

    /**
     * Runs on the calling thread. If no info is cached or refresh is true, it triggers
     * refreshUserInfo and does not call the view here. Otherwise it delivers the cached MineInfo
     * right away, but only if a view is attached.
     */
    public void fetchMineInfo(boolean refresh) {
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mineInfo == null || refresh) {
            UserInfoManager.getInstance().refreshUserInfo();
        } else {
            if (view != null) {
                view.onMineInfoResult(mineInfo);
            }
        }
    }

    /**
     * 上报抽奖金额
     */
    public void reportDrawAmount(final String amount) {
        // Reports a turntable draw amount. A good result is only logged, while a server error or a
        // transport failure is shown as a toast.
        CommonObserver subscriber = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    HzLogger.infoDefault("上报抽奖金额成功:" + amount);
                } else {
                    view.onToast(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                // TextUtils.isEmpty is true for both null and "", so in either case the request
                // goes out with no reportAmount key.
                if (!TextUtils.isEmpty(amount)) {
                    map.put("reportAmount", amount);
                }
                subscribe(createService(ApiService.class).reportTurnTable(RequestBodyFactory.buildParams(map)), subscriber);
            }
        });

    }
}
