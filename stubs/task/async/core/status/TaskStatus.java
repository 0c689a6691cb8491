package task.async.core.status;

/**
 * Stand-in for the relocated task-status enum of a background task library: where a
 * BackgroundTask stands (as android.os.AsyncTask.Status).
 */
public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
