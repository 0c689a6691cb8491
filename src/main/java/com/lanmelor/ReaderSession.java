package com.lanmelor;

import app.ad.model.event.type.EventType;

public class ReaderSession {

    // 单例
    public static ReaderSession instance;

    // 任务调度
    public TaskScheduler2 reporter = null;

    // 任务回调;
    public TaskCallback callback;

    public ReaderSession() {
        instance = this;
    }

    /**
     * Does nothing without both a scheduler and a task. The load task (AsyncTaskBase in the
     * engine's naming) is the load-task BaseTask; the scheduler stamps it when it is queued.
     */
    public void runTask(int id, String tag, EventType type, BaseTask task, boolean async) {
        if (reporter == null || task == null) return;
        reporter.submit(id, tag, type, task, async);
    }

    public void flush() {
        if (reporter != null) {
            reporter.cancelCurrent();
        }
    }

    public void request(int arg0, String arg1, int arg2, com.lanmelor.BookTask arg3, boolean arg4) {
    }
}
