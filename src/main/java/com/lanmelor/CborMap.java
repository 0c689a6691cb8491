package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.util.LinkedHashMap;

/**
 * A CBOR map: its key/value items in the order read.
 */
public class CborMap extends FlaggedItem {
    public final LinkedHashMap<CborElement, CborElement> map;

    public CborMap() {
        super(MajorType.MAP);
        map = new LinkedHashMap<>();
    }

    public CborMap(int initialCapacity) {
        super(MajorType.MAP);
        map = new LinkedHashMap<>(initialCapacity);
    }

    public CborMap put(CborElement key, CborElement value) {
        map.put(key, value);
        return this;
    }

    public CborElement get(CborElement key) {
        return map.get(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CborMap && super.equals(o) && map.equals(((CborMap) o).map);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
