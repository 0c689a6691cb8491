package tasks.tasks.core.runner.model.core;

/**
 * Stand-in for the relocated task-state enum of a task-runner library: where a task stands.
 */
public enum TaskState {
    PENDING,
    RUNNING,
    FINISHED
}
