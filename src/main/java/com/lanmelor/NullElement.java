package com.lanmelor;

/**
 * The JSON null node; there is one instance.
 */
public final class NullElement extends JsonElement {
    public static final NullElement INSTANCE = new NullElement();

    @Override
    public boolean equals(Object other) {
        return other instanceof NullElement;
    }

    @Override
    public int hashCode() {
        return NullElement.class.hashCode();
    }
}
