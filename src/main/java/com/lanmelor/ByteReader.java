package com.lanmelor;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads whole byte runs from a ByteSource, and is itself a ByteSource over it.
 */
public class ByteReader implements ByteSource {
    public final ByteSource source;

    public ByteReader(ByteSource source) {
        this.source = source;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        return source.read(buffer, offset, len);
    }

    @Override
    public void rewind() throws IOException {
        source.rewind();
    }

    @Override
    public java.io.InputStream getStream() {
        return source.getStream();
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
