package com.lanmelor;

import java.util.LinkedHashMap;

/**
 * Maps whose keys are not strings (written as arrays of entries) keep insertion order.
 */
public class MapAsArrayFactory implements Supplier2<Object> {
    public MapAsArrayFactory(TypeAdapterProvider provider) {
    }

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
