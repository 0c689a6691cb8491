package com.lanmelor;

/** Written from its callers. */

public class ShowBarrageTask implements java.lang.Runnable {
    public ShowBarrageTask(com.lanmelor.PageOverlayPainter arg0) {
    }

    @Override
    public void run() {
    }
}
