package com.lanmelor;

/**
 * One ZIP header record: its signature, flags, compression method (0 stored, 8 deflate), its
 * compressed (limit) and uncompressed (size) lengths, name, and where its data begins.
 */

public class RangeInfo {
    public int signature;
    public int flags;
    public int nameLength;
    public long extraLength;
    public String name;
    public int localHeaderOffset;
    public int method;
    public int size;
    public int limit;
}
