package com.lanmelor;

import java.io.Writer;

/**
 * A {@link Writer} that must never be written to: every call fails with {@link AssertionError}.
 */
public final class UnwritableWriter extends Writer {
    @Override
    public void write(char[] buffer, int offset, int counter) {
        throw new AssertionError();
    }

    @Override
    public void flush() {
        throw new AssertionError();
    }

    @Override
    public void close() {
        throw new AssertionError();
    }
}
