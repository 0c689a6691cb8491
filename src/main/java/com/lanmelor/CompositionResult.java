package com.lanmelor;

/**
 * The outcome of a load: the value it produced.
 */
public class CompositionResult<V> {
    public final V value;

    public CompositionResult(V value) {
        this.value = value;
    }
}
