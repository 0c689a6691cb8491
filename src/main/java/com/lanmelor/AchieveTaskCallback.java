/*
 * View callback for two requests, loading the achievement task list and claiming a task reward,
 * each answered by a success bean or a failure message.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskRewardBean;

public interface AchieveTaskCallback extends BaseView {

    void onAchieveTaskSuccess(AchieveTaskListBean achieveTaskListBean);

    void onAchieveTaskFailed(String msg);

    void onAchieveTaskRewardSuccess(AchieveTaskRewardBean achieveTaskRewardBean);

    void onAchieveTaskRewardFailed(String msg);

}
