package com.lanmelor;

import java.util.TreeSet;

public class TreeSetFactory implements Supplier2<Object> {
    public TreeSetFactory(TypeAdapterProvider provider) {
    }

    @Override
    public Object get() {
        return new TreeSet<>();
    }
}
