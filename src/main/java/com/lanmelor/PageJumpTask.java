package com.lanmelor;

/** Written from its callers. */

public class PageJumpTask {
    public PageJumpTask(int arg0) {
    }

}
