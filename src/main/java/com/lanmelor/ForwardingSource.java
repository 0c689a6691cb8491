/*
 * Passes every ByteInput call straight through to the delegate and returns its result unchanged. A
 * subclass can override only the calls it needs to change. Since delegate is a public mutable
 * field, assigning it redirects every later call.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

public class ForwardingSource implements ByteInput {
    public ByteInput delegate;

    public ForwardingSource(ByteInput delegate) {
        this.delegate = delegate;
    }

    @Override
    public int available() {
        return this.delegate.available();
    }

    @Override
    public long skip(long n) throws IOException {
        return this.delegate.skip(n);
    }

    @Override
    public int read() throws IOException {
        return this.delegate.read();
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        return this.delegate.read(bArr, i, i2);
    }

    @Override
    public void ensureOpen() throws IOException {
        this.delegate.ensureOpen();
    }

    @Override
    public byte readByte() throws IOException {
        return this.delegate.readByte();
    }

    @Override
    public InputStream openStream() throws IOException {
        // Calls this object's own ensureOpen, not the delegate's, so any subclass override of it
        // runs before a stream is handed out.
        ensureOpen();
        return this.delegate.openStream();
    }
}
