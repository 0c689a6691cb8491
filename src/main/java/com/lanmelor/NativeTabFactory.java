package com.lanmelor;

/** Written from its callers. */

public class NativeTabFactory extends com.lanmelor.TabFactory {
    public Object entry;
}
