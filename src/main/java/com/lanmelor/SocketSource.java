package com.lanmelor;

import java.io.IOException;

/**
 * A source of connections: accept blocks until the next one arrives.
 */
public interface SocketSource<T> {
    T accept() throws IOException;

    void close();
}
