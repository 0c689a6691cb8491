/*
 * Supplies a new, empty, naturally ordered TreeMap on each get; the constructor keeps no state.
 */
package com.lanmelor;

import java.util.TreeMap;

public class TreeMapFactory implements Supplier2<Object> {
    public TreeMapFactory(TypeAdapterProvider constructorConstructor1) {
    }

    @Override
    public Object get() {
        return new TreeMap<>();
    }


}
