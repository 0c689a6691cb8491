package app.core.data.proto.runtime;

import com.lanmelor.SerializableMessage;

/**
 * Stand-in for the message runtime's base of generated messages (outside code): a message that
 * knows its size, writes itself and tells whether its required fields are set.
 */
public abstract class MessageBase extends SerializableMessage {

    public abstract boolean isInitialized();
}
