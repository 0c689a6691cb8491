package com.lanmelor;

import app.wire.ItemList;

public final class ConverterFactory extends BaseFactory {

    @Override
    public Object create(Scope scope, Continuation continuation) {
        // Each call builds a new ItemList, and its third argument is always null.
        return new ItemList(scope, continuation, null);
    }
}
