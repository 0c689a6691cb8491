package app.core.data.proto.runtime;

import java.io.IOException;

/**
 * Stand-in for the message runtime's parse failure (outside code): thrown when message bytes
 * cannot be read; may carry the partly read message.
 */
public class ParseError extends IOException {

    private Object unfinishedMessage;

    public ParseError(String message) {
        super(message);
    }

    public static ParseError malformedVarint() {
        return new ParseError("CodedInputStream encountered a malformed varint.");
    }

    public static ParseError truncatedMessage() {
        return new ParseError("While parsing a protocol message, the input ended unexpectedly.");
    }

    public static ParseError invalidTag() {
        return new ParseError("Protocol message contained an invalid tag (zero).");
    }

    public static ParseError invalidEndTag() {
        return new ParseError("Protocol message end-group tag did not match expected tag.");
    }

    public ParseError setUnfinishedMessage(Object message) {
        this.unfinishedMessage = message;
        return this;
    }

    public Object getUnfinishedMessage() {
        return unfinishedMessage;
    }
}
