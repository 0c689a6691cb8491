package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

/**
 * A readable byte source: stream-style reads and skips, an open check, and a fresh InputStream
 * over what is left.
 */
public interface ByteInput {
    int available();

    long skip(long n) throws IOException;

    int read() throws IOException;

    int read(byte[] buffer, int offset, int count) throws IOException;

    void ensureOpen() throws IOException;

    byte readByte() throws IOException;

    InputStream openStream() throws IOException;
}
