package com.lanmelor;

/** Written from its callers. */

public class InsetsBuilder {
    public ConfigSource build() {
        return null;
    }


}
