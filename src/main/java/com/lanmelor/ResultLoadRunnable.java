/*
 * Hands a finished LoadTask's outcome on: a non-null value goes to deliverValue, otherwise the
 * stored error goes to deliverError.
 */
package com.lanmelor;

/**
 * 结果加载 Runnable
 * 用于处理加载结果
 */
public class ResultLoadRunnable implements Runnable {

    /**
     * 加载任务实例
     */
    public final LoadTask task;

    public ResultLoadRunnable(LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Nothing is delivered when there is no result yet or the task's future was cancelled.
        if (LoadTask.getResult(task) == null || LoadTask.getFuture(task).isCancelled()) {
            return;
        }

        LoadResult loadResult = LoadTask.getResult(task);

        if (loadResult.value != null) {
            LoadTask.deliverValue(task, loadResult.value);
        } else {
            LoadTask.deliverError(task, loadResult.error);
        }
    }
}
