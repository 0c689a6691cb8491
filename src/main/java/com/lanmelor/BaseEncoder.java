package com.lanmelor;

/** Written from its callers. */

public class BaseEncoder extends com.lanmelor.InsetsBuilder {
    public BaseEncoder(com.lanmelor.ConfigSource arg0) {
    }

    public BaseEncoder() {
    }

}
