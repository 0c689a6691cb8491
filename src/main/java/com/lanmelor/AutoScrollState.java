package com.lanmelor;

/** Written from its callers. */

public class AutoScrollState {
    public static int savedFooterOffset;
}
