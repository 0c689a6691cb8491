package com.lanmelor;

import app.model.remote.Record;

public final class DefaultRequestFactory2 extends BaseFactory {
    public Object createCallHandler(vh6 input, ContinuationCallback callback) {
        // Each call builds a new Record whose third argument is always null.
        return new Record(input, callback, (Record)null);
    }
}
