package com.lanmelor;

/**
 * The ELF header fields the entry readers use: the byte order (closed = big-endian), where the
 * section header table starts and how long each of its entries is.
 */
public class AbstractBlockReader {
    public boolean closed;
    public long baseOffset;
    public int entrySize;
}
