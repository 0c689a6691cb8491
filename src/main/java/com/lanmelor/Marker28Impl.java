package com.lanmelor;

/**
 * Empty implementation of {@link Marker28}.
 */
public final class Marker28Impl implements Marker28 {
    /**
     * Has no fields, so every instance behaves the same whatever source is passed.
     */
    public Marker28Impl(ConfigSource2 source) {
    }
}
