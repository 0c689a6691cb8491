/*
 * Each get call returns a new, empty ConcurrentSkipListMap; the constructor argument is ignored.
 */
package com.lanmelor;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements Supplier2<Object> {

    public SkipListMapFactory(TypeAdapterProvider factory) {
    }

    @Override
    public Object get() {
        return new ConcurrentSkipListMap<>();
    }
}
