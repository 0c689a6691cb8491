package com.lanmelor;

/** Written from its callers. */

public class LegacyInsetsBuilder extends com.lanmelor.InsetsBuilder {
    public LegacyInsetsBuilder(com.lanmelor.ConfigSource arg0) {
    }

}
