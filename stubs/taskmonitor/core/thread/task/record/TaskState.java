package taskmonitor.core.thread.task.record;

/** Stand-in for the thread monitor's task states: waiting in the queue, running, done. */
public enum TaskState {
    WAITING,
    RUNNING,
    COMPLETE
}
