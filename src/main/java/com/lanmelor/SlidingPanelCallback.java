package com.lanmelor;

/** Written from its callers. */

public class SlidingPanelCallback {
    public static void setActivityTranslucent(boolean arg0) {
    }

}
