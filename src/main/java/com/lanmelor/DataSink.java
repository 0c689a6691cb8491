/*
 * Destination for bytes taken from a Buffer2, with flush, close and a Timeout.
 */
package com.lanmelor;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush();

    Timeout timeout();

    void write(Buffer2 buffer, long j);
}
