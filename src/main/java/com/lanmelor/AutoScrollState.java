package com.lanmelor;

/** Written from its callers. */

public class AutoScrollState {
    public static int savedFooterOffset;
    public static class savedFooterOffset {
    }

}
