/*
 * View callback for task list and task progress requests, with a success and a failure method for
 * each; the tag values are passed through to tell requests apart.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;

public interface TaskListListener extends BaseView {
    void onTaskListResult(TaskMainBean result, int tag);

    void onTaskListResultFail(String msg);

    void onTaskProcessDetail(TaskProcessDetailBean bean, int tag);

    void onTaskProcessDetailFail(String msg, int tag);
}
