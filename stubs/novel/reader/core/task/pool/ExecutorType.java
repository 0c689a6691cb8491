package novel.reader.core.task.pool;

/**
 * Stand-in for the elastic task pool's executor kinds; TimedTaskExecutor.create picks the executor
 * by the ordinal: a bounded pool, the elastic dredge pool, the disaster pool, a serial thread.
 */
public enum ExecutorType {
    ARTERY,
    DREDGE_NORMAL,
    DREDGE_DISASTER,
    SERIAL
}
