package com.lanmelor;

/** Written from its callers. */

public class DelayedStartTask {
    public DelayedStartTask(com.lanmelor.NovelMessageHandler arg0) {
    }

}
