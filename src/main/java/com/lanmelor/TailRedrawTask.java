package com.lanmelor;

/** Written from its callers. */

public class TailRedrawTask {
    public TailRedrawTask(com.lanmelor.OverlayController arg0) {
    }

}
