package com.lanmelor;

/** Written from its callers. */

public class H5TabFactory extends com.lanmelor.TabFactory {
    public Object entry;
}
