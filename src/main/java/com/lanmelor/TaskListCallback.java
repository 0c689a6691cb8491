/*
 * A view callback that receives a loaded task list with its type code, or a failure message.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.task.TaskMainBean;

public interface TaskListCallback  extends BaseView {
    void onTaskListResult(TaskMainBean mainBean, int type);

    void onTaskListResultFail(String msg);
}
