package com.lanmelor;

import app.core.data.proto.runtime.MessageBase;
import app.core.data.proto.runtime.UninitializedMessageException;

/**
 * Helpers shared by the message builders.
 */
public final class MessageBuilderSupport {

    private MessageBuilderSupport() {
    }

    /**
     * The error a builder throws when the message it built misses required fields.
     */
    public static UninitializedMessageException newUninitializedException(MessageBase message) {
        return message.newUninitializedError();
    }
}
