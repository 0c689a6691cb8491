package com.lanmelor;

/** Written from its callers. */

public class EntryConfigStore {
    public static Object INSTANCE;
}
