package com.lanmelor;

/**
 * An ELF section header entry as the entry readers fill it: the value read from the entry.
 */
public class TimestampHolder {
    public long timestamp;
}
