package app.wire.task.state;

/** Whether a reading-record save is running or done. */
public enum ProcessState {
    PROCESSING, PROCESSED
}
