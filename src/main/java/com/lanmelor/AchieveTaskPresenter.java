/*
 * Fetches the achievement task list and claims an achievement's reward through ApiService, and
 * reports each outcome to the attached view callback. Each public method builds a CommonObserver,
 * then schedules the request on AppExecutors' single IO executor, where subscribe joins the
 * service call to that observer. A response whose error flag is false is converted to the matching
 * bean and passed to the success callback. A flagged error or a transport failure reaches the
 * failure callback with its message. Both methods add each subscription's Disposable to the
 * inherited disposables collection.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskRewardBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AchieveTaskPresenter extends BasePresenter<AchieveTaskCallback> {
    public void loadAchieveTasks() {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // When getError() is true the server's message goes to the same failure callback
                // that network errors use, so the view sees one failure path.
                if (!resultBean.getError()) {
                    AchieveTaskListBean achieveTaskListBean = resultBean.getJavaBean(AchieveTaskListBean.class);
                    view.onAchieveTaskSuccess(achieveTaskListBean);
                } else {
                    view.onAchieveTaskFailed(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String errMessage) {
                super.onFail(errMessage);
                view.onAchieveTaskFailed(errMessage);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is kept in the presenter-wide disposables collection alongside
                // those of every other request.
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                // No parameters are supplied. The service and the request are created on the IO
                // thread, not on the caller's thread.
                subscribe(createService(ApiService.class).getAchievementList(RequestBodyFactory.buildParams(null)), observer);
            }
        });
    }

    /**
     * The result never comes back as a return value; it arrives later through
     * onAchieveTaskRewardSuccess or onAchieveTaskRewardFailed.
     */
    public void receiveReward(final long achievementId) {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    AchieveTaskRewardBean achieveTaskRewardBean = resultBean.getJavaBean(AchieveTaskRewardBean.class);
                    view.onAchieveTaskRewardSuccess(achieveTaskRewardBean);
                } else {
                    view.onAchieveTaskRewardFailed(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String errMessage) {
                super.onFail(errMessage);
                view.onAchieveTaskRewardFailed(errMessage);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };

        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // The server expects the id under the key taskAchievementId, boxed to a Long in
                // the map.
                params.put("taskAchievementId", achievementId);
                subscribe(createService(ApiService.class).receiveAchievement(RequestBodyFactory.buildParams(params)), observer);
            }
        });


    }
}
