package com.lanmelor;

import app.core.data.proto.runtime.ParseError;
import app.model.remote.RecordBatch;

/**
 * Reads RecordBatch messages.
 */
public final class ContinuationFactory extends AbstractParser<RecordBatch> {

    @Override
    public RecordBatch parsePartialFrom(CodedInputStream input, ContinuationCallback callback) throws ParseError {
        return new RecordBatch(input, callback, ExtensionRegistryLite.EMPTY);
    }
}
