package com.lanmelor;

/**
 * The extensions known while parsing a message; the reader's messages declare none.
 */
public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();
}
