package com.lanmelor;

import app.wire.Item;

public final class CoroutineFactory extends AbstractParser {

    @Override
    public Object create(CodedInputStream input, ContinuationCallback callback) {
        return new Item(input, callback, null);
    }
}
