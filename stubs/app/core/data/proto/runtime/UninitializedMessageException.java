package app.core.data.proto.runtime;

/**
 * Stand-in for the message runtime's error for a message whose required fields are not all set
 * (outside code).
 */
public class UninitializedMessageException extends RuntimeException {

    public UninitializedMessageException(MessageBase message) {
        super("Message was missing required fields.");
    }

    /**
     * The same failure as a parse error, for parsers that report only ParseError.
     */
    public ParseError asParseError() {
        return new ParseError(getMessage());
    }
}
