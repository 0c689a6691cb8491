package com.lanmelor;

/**
 * A node of a message tree with a kind and a message; subclasses describe themselves followed by
 * the suffix.
 */
public class BaseNode {
    public final int kind;
    public final String message;

    public BaseNode(int kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * The message in brackets, or empty when there is none.
     */
    public String getSuffix() {
        return message == null ? "" : " [" + message + "]";
    }
}
