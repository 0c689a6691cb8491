package com.lanmelor;

/**
 * Adds an on/off switch to BaseCallback; the implementer decides what disabling does.
 */
public interface Toggleable extends BaseCallback {
  void setEnabled(boolean enabled);
}
