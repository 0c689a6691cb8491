package tasks.tasks.core.runner.model.core;

/**
 * Stand-in for the relocated thread-mode enum of a task-runner library: the thread a task runs
 * on (the UI thread, or a background worker).
 */
public enum ThreadMode {
    UI_THREAD,
    WORK_THREAD
}
