package com.lanmelor;

/**
 * Builder of a CBOR map, returning to its parent builder.
 */
public class ArrayBuilder<T extends AbstractBuilder<?>> extends AbstractBuilder<T> {
    public final CborMap map;

    public ArrayBuilder(T parent, CborMap map) {
        super(parent);
        this.map = map;
    }
}
