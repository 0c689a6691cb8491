package com.lanmelor;

/** The insets builder of API 29. */

public class BaseEncoder extends com.lanmelor.InsetsBuilder {
    public BaseEncoder(com.lanmelor.ConfigSource arg0) {
        super(arg0);
    }

    public BaseEncoder() {
    }

}
