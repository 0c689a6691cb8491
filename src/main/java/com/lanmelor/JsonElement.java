package com.lanmelor;

/**
 * A node of a JSON tree: an object, an array, a primitive or null.
 */
public abstract class JsonElement {
    public boolean isJsonNull() {
        return this instanceof NullElement;
    }
}
