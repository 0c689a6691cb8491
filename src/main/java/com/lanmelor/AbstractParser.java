/*
 * Parses a message from a raw input stream by wrapping it in a CodedInputStream and delegating to
 * parsePartialFrom with the shared default callback. The result is returned only after
 * checkLastTagWas(0) passes and any non-null message reports itself initialized.
 */
package com.lanmelor;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.ParseError;

import java.io.InputStream;

/**
 * Abstract base implementation of {@link Parser}.
 */
public abstract class AbstractParser<MessageType extends MessageBase>
        implements Parser<MessageType> {

    /**
     * Shared by every parseFrom call made through this class.
     */
    public static final ContinuationCallback defaultRegistry =
            ContinuationCallback.DEFAULT_INSTANCE;

    @Override
    public MessageType parseFrom(InputStream input)
            throws ParseError {
        CodedInputStream codedInput = new CodedInputStream(input);
        MessageType message = parsePartialFrom(codedInput, defaultRegistry);
        try {
            codedInput.checkLastTagWas(0);
        } catch (ParseError e) {
            throw e;
        }
        // Reject a parsed message that is not fully initialized
        if (message != null && !message.isInitialized()) {
            // The uninitialized message is attached to the thrown error rather than returned.
            throw message.newUninitializedError().asParseError().setUnfinishedMessage(message);
        }
        return message;
    }
}
