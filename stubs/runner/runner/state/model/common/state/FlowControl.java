package runner.runner.state.model.common.state;

/**
 * Stand-in for the relocated flow enum of a task-runner library: what a finished step tells the
 * runner, go on with the next queued task or pause until the queue is run again from outside.
 */
public enum FlowControl {
    CONTINUE,
    PAUSE
}
