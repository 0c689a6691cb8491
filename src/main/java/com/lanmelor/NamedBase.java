package com.lanmelor;

/**
 * Something that has a name; a subclass says where the name comes from.
 */
public abstract class NamedBase {
    public abstract String getName();
}
