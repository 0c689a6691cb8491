package app.common.lib.core.message;

import com.lanmelor.SerializableMessage;

/**
 * Stand-in for the message runtime's byte holder (outside code): the serialized bytes of one
 * message, taken when it is built.
 */
public class MessageHolder {

    private final byte[] bytes;

    public MessageHolder(SerializableMessage message) {
        this.bytes = message.toByteArray();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
