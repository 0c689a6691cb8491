package com.lanmelor;

/** Written from its callers. */

public class JsReceiverRegistry {
    public static Object INSTANCE;
}
