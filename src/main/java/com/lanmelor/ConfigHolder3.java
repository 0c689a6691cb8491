/*
 * Holds no state: both constructors do nothing, and the synchronized getter always returns
 * ConfigState.DEFAULT.
 */
package com.lanmelor;

public final class ConfigHolder3 {
    public ConfigHolder3(int ignored) {
        this();
    }

    public ConfigHolder3() {

    }

  public final synchronized ConfigState getDefaultState() {
    return ConfigState.DEFAULT;
  }
}
