/*
 * Builds IndexedItem objects from a BitReader; subclasses supply key, optionally alias.
 */
package com.lanmelor;

public abstract class BaseFactory {

    public abstract IndexedItem create(BitReader loader);

    public String getAlias() {
        return null;
    }

    public abstract String getKey();
}
