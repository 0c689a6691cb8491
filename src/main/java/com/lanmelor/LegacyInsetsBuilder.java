package com.lanmelor;

/** The insets builder of releases before API 29. */

public class LegacyInsetsBuilder extends com.lanmelor.InsetsBuilder {
    public LegacyInsetsBuilder(com.lanmelor.ConfigSource arg0) {
        super(arg0);
    }

}
