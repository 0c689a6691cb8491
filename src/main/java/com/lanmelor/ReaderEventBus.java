package com.lanmelor;

/** Written from its callers. */

public class ReaderEventBus {
    public static Object INSTANCE;
}
