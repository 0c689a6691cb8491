/*
 * Single-method contract that turns one byte array into another byte array.
 */
package com.lanmelor;

public interface ByteTransform {
    byte[] transform(byte[] data);
}
