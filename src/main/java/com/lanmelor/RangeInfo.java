package com.lanmelor;

/** Written from its callers. */

public class RangeInfo {
    public Object signature;
    public com.lanmelor.Flags flags;
    public Object compressionMethod;
    public long compressedSize;
    public long uncompressedSize;
    public Object nameLength;
    public long extraLength;
    public String name;
    public Object localHeaderOffset;
    public int method;
    public int size;
    public int limit;
}
