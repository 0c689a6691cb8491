/*
 * Composite converter whose combine ignores the event and returns the given string unchanged.
 */
package com.lanmelor;

public class PassThroughFormatter<E> extends CompositeConverter<E> {
    @Override
    public String combine(E event, String in) {
        return in;
    }
}
