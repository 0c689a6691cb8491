package com.lanmelor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A file read at given offsets.
 */
public interface RandomAccessSource {
    /**
     * Reads four bytes at offset into buffer (in the buffer's byte order) and returns them as an
     * unsigned value.
     */
    long readInt(ByteBuffer buffer, long offset) throws IOException;
}
