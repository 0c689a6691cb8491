package com.lanmelor;

/** Written from its callers. */

public class StringListTypeToken {
    public static Object type;
}
