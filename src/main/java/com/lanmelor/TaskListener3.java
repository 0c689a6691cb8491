/*
 * View callbacks for task-list and task-progress requests, with one result method and one failure
 * method each. Every method except onTaskListResultFail also receives an int from.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;

public interface TaskListener3 extends BaseView {
    void onTaskListResult(TaskMainBean taskMainBean, int from);
    void onTaskListResultFail(String msg);
    void onTaskProcessDetail(TaskProcessDetailBean bean, int from);
    void onTaskProcessDetailFail(String msg, int from);
}
