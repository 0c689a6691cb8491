/*
 * Wraps one Object in a final field that only the constructor sets.
 */
package com.lanmelor;

public class ValueHolder3 {
    public final Object value;

    public ValueHolder3(Object value) {
        this.value = value;
    }
}
