/*
 * View callbacks a main screen implements to receive results for mine info, the paged task list,
 * rewards, task progress and the school tab. Each has a success method, and all except mine info
 * also have a failure method that carries a message.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;

public interface MainViewCallback extends BaseView {
    void onMineInfoResult(MineInfo info);
    void onTaskListResult(TaskMainBean taskMainBean, boolean isRefresh, boolean hasMore);
    void onRewardFail(String code, String msg);
    void onTaskListResultFail(String msg, boolean isRefresh);
    void onRewardSuccess(BonusResultBean response);
    void onTaskProcess(TaskProcessBean bean, boolean isTop);
    void onTaskProcessFail(String msg);
    void OnSchoolTab(JwSchoolTabBean data);
    void OnSchoolTabFail(String msg);
}
