package com.lanmelor;

/**
 * One recorded page event as EventBatcher keeps it: the batcher's key, the action, the id it
 * concerns, its parameters as JSON text and when it happened (wall-clock ms).
 */
public class LogEvent4 {
    public final String key;
    public final String action;
    public final String id;
    public final String params;
    public final long time;

    public LogEvent4(String key, String action, String id, String params, long time) {
        this.key = key;
        this.action = action;
        this.id = id;
        this.params = params;
        this.time = time;
    }
}
