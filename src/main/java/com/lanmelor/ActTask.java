package com.lanmelor;

/** Written from its callers: one reading task of the activity (id, status, "day"/"week" type, reading time it needs). */

public class ActTask {
    public final String taskId;
    public final int status;
    public final String type;
    public final long needReadTime;

    public ActTask(String taskId, int status, String type, long needReadTime) {
        this.taskId = taskId;
        this.status = status;
        this.type = type;
        this.needReadTime = needReadTime;
    }

    public long getNeedReadTime() {
        return needReadTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

}
