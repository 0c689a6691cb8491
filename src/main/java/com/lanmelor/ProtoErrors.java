package com.lanmelor;

/**
 * Errors of the wire messages: a message built without its required fields.
 */
public final class ProtoErrors {

    private ProtoErrors() {
    }

    public static IllegalStateException newUninitialized(Object message) {
        return new IllegalStateException("Message missing required fields: " + message.getClass().getName());
    }
}
