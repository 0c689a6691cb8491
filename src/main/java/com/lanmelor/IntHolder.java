/*
 * A mutable box for one int, which callers read and set through the public value field.
 */
package com.lanmelor;

public class IntHolder {
    public int value;

    public IntHolder(int i) {
        this.value = i;
    }
}
