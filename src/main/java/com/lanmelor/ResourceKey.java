package com.lanmelor;

/**
 * A named node of the reader's text resources; a child is looked up by key.
 */
public abstract class ResourceKey {
    public final String name;

    public ResourceKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract ResourceKey resolve(String key);
}
