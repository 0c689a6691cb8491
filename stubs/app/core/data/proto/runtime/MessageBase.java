package app.core.data.proto.runtime;

import com.lanmelor.AbstractMessageBuilder;
import com.lanmelor.SerializableMessage;

/**
 * Stand-in for the message runtime's base of generated messages (outside code): a message that
 * knows its size, writes itself and tells whether its required fields are set.
 */
public abstract class MessageBase extends SerializableMessage {

    protected MessageBase() {
    }

    /**
     * A message made by a builder; the builder then sets its fields.
     */
    protected MessageBase(AbstractMessageBuilder builder) {
    }

    /**
     * Whether the required fields are set. Messages declare the check as isInitialized or as
     * isAvailable; the two names answer alike.
     */
    public boolean isInitialized() {
        return isAvailable();
    }

    /**
     * A message with no required fields is always complete.
     */
    public boolean isAvailable() {
        return true;
    }

    public UninitializedMessageException newUninitializedError() {
        return new UninitializedMessageException(this);
    }
}
