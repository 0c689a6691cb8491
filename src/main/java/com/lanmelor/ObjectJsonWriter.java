package com.lanmelor;

/** Written from its callers. */

public class ObjectJsonWriter {
    public static Object toJson(com.lanmelor.PayOrder arg0) {
        return null;
    }

}
