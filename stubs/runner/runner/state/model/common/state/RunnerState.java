package runner.runner.state.model.common.state;

/**
 * Stand-in for the relocated runner-state enum of a task-runner library: made, ready (its thread
 * is up), running its queue, finished (its thread is gone).
 */
public enum RunnerState {
    NEW,
    READY,
    RUNNING,
    FINISHED
}
