package com.lanmelor;

import java.io.IOException;

/**
 * Where a frame renderer or a network call reads its bytes from.
 */
public interface ByteSource {
    /** Like InputStream.read: up to len bytes into buffer at offset, or -1 at the end. */
    int read(byte[] buffer, int offset, int len) throws IOException;
}
