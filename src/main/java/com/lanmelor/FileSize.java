package com.lanmelor;

/**
 * A size in bytes, such as the largest a log file may grow.
 */
public class FileSize {
    public final long bytes;

    public FileSize(long bytes) {
        this.bytes = bytes;
    }

    public long getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        return bytes + " Bytes";
    }
}
