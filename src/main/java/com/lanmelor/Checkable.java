package com.lanmelor;

/**
 * Something that can be switched on and off.
 */
public interface Checkable {
    void setChecked(boolean checked);

    boolean isEnabled();
}
