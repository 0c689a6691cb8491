package com.lanmelor;

/** Written from its callers. */

public class MeasureHeightTask {
    public MeasureHeightTask(com.lanmelor.ShiftPageViewController arg0) {
    }

}
