package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import app.novel.task.action.type.TaskType;

public abstract class BaseTask {
    public final ReaderPresenter target;

    public BaseTask(ReaderPresenter target) {
        this.target = target;
    }

    /**
     * 描述 Task 的类别
     */
    public TaskType getActionType() {
        return TaskType.B3_UNDEFINED;
    }

    public boolean canRun() {
        return true;
    }

    /**
     * Final, so the enabled check cannot be skipped. Returns whether run was called.
     */
    final public boolean tryRun(Object... params) {
        if (isEnabled()) {
            run(params);
            return true;
        }
        return false;
    }

    abstract public void run(Object... params);

    /**
     * Defaults to canRun. Subclasses may override either one.
     */
    public boolean isEnabled() {
        return canRun();
    }
}
