package com.lanmelor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Result of a fetch: status, body and content type; close releases the connection.
 */
public interface Response3 extends Closeable {
    boolean isSuccessful();

    InputStream bodyByteStream() throws IOException;

    String contentType();

    /**
     * A description of the failure, or null when the fetch succeeded.
     */
    String error();
}
