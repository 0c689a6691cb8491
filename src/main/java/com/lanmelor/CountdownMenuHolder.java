package com.lanmelor;

/** Written from its callers. */

public class CountdownMenuHolder {
    public static boolean countdownMenuView;
}
