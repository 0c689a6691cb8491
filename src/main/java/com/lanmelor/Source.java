/*
 * Readable byte source that fills a Buffer2, exposes a timeout and must be closed after use.
 */
package com.lanmelor;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {

    long read(Buffer2 buffer2, long sinkInputSize);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
