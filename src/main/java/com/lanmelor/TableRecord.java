package com.lanmelor;

/**
 * An ELF program header entry as FontTableRecord reads it: the four words at +0, +4, +8 and +20
 * (type, file offset, virtual address, size in memory).
 */
public class TableRecord {
    public long first;
    public long second;
    public long third;
    public long fourth;
}
