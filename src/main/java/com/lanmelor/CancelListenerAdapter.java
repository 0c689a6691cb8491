/*
 * Turns an animation cancel event into cancelling the wrapped task.
 */
package com.lanmelor;

/**
 * 取消时转发给任务的监听器
 *
 */
public class CancelListenerAdapter implements AnimationListener {

    public final TaskItem2 task;

    public CancelListenerAdapter(TaskItem2 task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        task.cancel();
    }
}
