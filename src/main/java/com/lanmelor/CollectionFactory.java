package com.lanmelor;

import java.util.ArrayList;

public class CollectionFactory implements Supplier2<Object> {
    public CollectionFactory(TypeAdapterProvider provider) {
    }

    @Override
    public Object get() {
        return new ArrayList<>();
    }
}
