package com.lanmelor;

/**
 * The reader's message channel: a keyed message ("READER_MSG_...") with an optional string value,
 * posted on the app's event bus for whoever subscribes to {@link Message}.
 */
public final class ReaderMessageCenter {
    public static final ReaderMessageCenter INSTANCE = new ReaderMessageCenter();

    public static ReaderMessageCenter getInstance() {
        return INSTANCE;
    }

    public void postMessage(String key, String value) {
        CursorUtils.postBusEvent(new Message(key, value));
    }

    /** One posted message. */
    public static final class Message {
        public final String key;
        public final String value;

        public Message(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
