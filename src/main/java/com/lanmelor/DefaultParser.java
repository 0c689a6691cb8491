package com.lanmelor;

import app.core.data.proto.runtime.ParseError;
import app.message.Envelope;

/**
 * Reads Envelope messages.
 */
public final class DefaultParser extends AbstractParser<Envelope> {

    @Override
    public Envelope parsePartialFrom(CodedInputStream input, ContinuationCallback callback) throws ParseError {
        return new Envelope(input, callback, ExtensionRegistryLite.EMPTY);
    }
}
