package com.lanmelor;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wraps the stream a loader opened (StreamWrappingLoader); reads and skips go to it unchanged.
 */
public class WrappedInputStream extends FilterInputStream {

    public WrappedInputStream(InputStream in) {
        super(in);
    }
}
