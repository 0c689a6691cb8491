package com.lanmelor;

import java.util.ArrayDeque;

public class QueueFactory implements Supplier2<Object> {
    public QueueFactory(TypeAdapterProvider provider) {
    }

    @Override
    public Object get() {
        return new ArrayDeque<>();
    }
}
