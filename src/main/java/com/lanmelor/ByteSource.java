package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a frame renderer or a network call reads its bytes from.
 */
public interface ByteSource {
    /** Like InputStream.read: up to len bytes into buffer at offset, or -1 at the end. */
    int read(byte[] buffer, int offset, int len) throws IOException;

    /** Goes back to the first byte; a source that cannot says so with an IOException. */
    default void rewind() throws IOException {
        throw new IOException("this source cannot rewind");
    }

    /** The rest of this source as an InputStream. */
    default InputStream getStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return ByteSource.this.read(one, 0, 1) <= 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] buffer, int offset, int len) throws IOException {
                return len == 0 ? 0 : ByteSource.this.read(buffer, offset, len);
            }
        };
    }
}
