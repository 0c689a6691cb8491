package com.lanmelor;

/**
 * Attribute cache handed to {@link Node} with a text range; Node keeps only the offsets, so it
 * carries nothing.
 */
public class AttrCache {
}
