package com.lanmelor;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Closeable output that takes bytes from a Buffer2 under a Timeout; the counterpart of Source.
 */
public interface Sink2 extends Closeable, Flushable {

    /** Moves byteCount bytes from the head of source into this sink. */
    void write(Buffer2 source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
