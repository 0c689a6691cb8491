/*
 * Runs TaskService commands on the given looper, choosing the action by the message's what code
 * and ignoring codes it does not list.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ServiceHandler extends Handler {
    public final TaskService owner;

    public ServiceHandler(TaskService drawService, Looper looper) {
        super(looper);
        this.owner = drawService;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Case 1 falls through into case 2, so a queued task is followed by a state refresh; a
            // message without a TaskMessage still refreshes.
            case 1:
                if (msg.obj instanceof TaskMessage) {
                    TaskMessage task = (TaskMessage) msg.obj;
                    owner.queueManager.getQueue(task.queueIndex).enqueue(task.runnable, task.tag, task.queueIndex);
                }
                // fall through
            case 2:
                TaskService.refreshState(owner);
                break;
            case 3:
                // 检查队列是否为空
                if (owner.pendingCount.count() > 0) {
                    TaskService.refreshState(owner);
                }
                break;
            case 5:
                TaskService.stopIfIdle(owner);
                break;
            case 6:
                ((ThreadUtils) owner.pipeline.thread).stopThread();
                break;
            case 4:
                // Case 4 puts the task on the pipeline queue rather than a numbered queue, then
                // stops the service if idle.
                if (msg.obj instanceof TaskMessage) {
                    TaskMessage task = (TaskMessage) msg.obj;
                    owner.pipeline.queue.enqueue(task.runnable, task.tag, task.queueIndex);
                    TaskService.stopIfIdle(owner);
                }
                break;
            case 9:
                // Case 9 empties the shared TaskManager before marking the service stopped.
                TaskManager.getInstance().clearAll();
                owner.setState(FilterConstants.STATE_STOPPED);
                break;
            case 7:
                owner.releaseResources();
                break;
            case 8:
                owner.clearAllTasks();
                break;
        }
    }
}
