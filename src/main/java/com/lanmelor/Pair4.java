/*
 * Immutable holder pairing an EventBusHelper key with any value.
 */
package com.lanmelor;

public final class Pair4 {
    public final EventBusHelper key;
    public final Object value;

    public Pair4(EventBusHelper key, Object value) {
        this.key = key;
        this.value = value;
    }
}
