package novel.reader.core.task.monitor;

/** Stand-in for the task monitor's recording states: never started, recording, stopped. */
public enum RecordingState {
    UNINITIATED,
    RECORDING,
    RECORD_END
}
