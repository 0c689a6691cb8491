package com.lanmelor;

/** Written from its callers. */

public class TaskInfo {
    public String getAnimIcon() {
        return null;
    }

    public String getPath() {
        return null;
    }

    public Object getTag() {
        return null;
    }

}
