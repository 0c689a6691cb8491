package com.lanmelor;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads whole byte runs from a ByteSource.
 */
public class ByteReader {
    public final ByteSource source;

    public ByteReader(ByteSource source) {
        this.source = source;
    }

    /** Fills buffer[offset, offset + len) or throws EOFException when the source ends first. */
    public void readFully(byte[] buffer, int offset, int len) throws IOException {
        int done = 0;
        while (done < len) {
            int n = source.read(buffer, offset + done, len - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
    }
}
