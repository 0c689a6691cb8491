package com.lanmelor;

/**
 * Handed through message parsing to nested messages; it carries nothing the parsers read.
 */
public class ContinuationCallback {
    public static final ContinuationCallback DEFAULT_INSTANCE = new ContinuationCallback();
}
