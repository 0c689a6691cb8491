package com.lanmelor;

/** Written from its callers. */

public class ActTask {
    public long getNeedReadTime() {
        return 0L;
    }

    public Object getTaskId() {
        return null;
    }

    public Object getType() {
        return null;
    }

    public boolean getStatus() {
        return false;
    }

}
