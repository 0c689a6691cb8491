package com.lanmelor;

/**
 * Reads the entries of a resource index.
 */
public interface ResourceReader {
    String readName();

    void close();
}
