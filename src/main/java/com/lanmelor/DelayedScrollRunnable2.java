package com.lanmelor;

/** Written from its callers. */

public class DelayedScrollRunnable2 {
    public DelayedScrollRunnable2(com.lanmelor.ReaderTouchListener arg0) {
    }

}
