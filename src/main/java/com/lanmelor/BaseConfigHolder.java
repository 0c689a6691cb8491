/*
 * Config holder whose two constructors pass straight to BaseEncoder, with or without a
 * ConfigSource.
 */
package com.lanmelor;

public class BaseConfigHolder extends BaseEncoder {
    public BaseConfigHolder() {
    }

    public BaseConfigHolder(ConfigSource source) {
        super(source);
    }
}
