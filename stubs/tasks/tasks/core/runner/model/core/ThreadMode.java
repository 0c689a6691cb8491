package tasks.tasks.core.runner.model.core;

/**
 * Stand-in for the relocated thread-mode enum of a task-runner library: the thread a task runs
 * on (a background worker, or the UI thread; runners switch on this order).
 */
public enum ThreadMode {
    WORK_THREAD,
    UI_THREAD
}
