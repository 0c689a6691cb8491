package com.lanmelor;

import app.core.data.proto.runtime.ParseError;
import app.model.remote.Record;

/**
 * Parses a Record from the coded stream and the callback, passing a null extension registry.
 */
public final class DefaultRequestFactory2 extends AbstractParser<Record> {
    @Override
    public Record parsePartialFrom(CodedInputStream input, ContinuationCallback callback) throws ParseError {
        return new Record(input, callback, (ExtensionRegistryLite) null);
    }
}
