package com.lanmelor;

/**
 * Where an {@link ObjectWriter2} writes a value: handed through by its caller, read by no member.
 */
public class WriteContext {
}
