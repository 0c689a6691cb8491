/*
 * Forwards every written byte to the wrapped stream and also feeds the same bytes to a hasher made
 * from the given hash function, so hash() reflects all bytes written so far. Each write updates
 * the hasher before forwarding. close closes only the wrapped stream and does not run the flush
 * that FilterOutputStream.close performs.
 */
package com.lanmelor;

import com.google.common.hash.HashCode;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Annotation2
@ImplementationMarker
public final class HashingOutputStream extends FilterOutputStream {
    public final HashSink hasher;

    public HashingOutputStream(HashFunction hashFunction, OutputStream out) {
        super(Preconditions.checkNotNull(out));
        // The hasher is created once per stream, so hash() covers every byte since construction.
        this.hasher = Preconditions.checkNotNull(hashFunction.newHasher());
    }

    @Override
    public void write(int b) throws IOException {
        this.hasher.putByte((byte) b);
        this.out.write(b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        this.hasher.putBytes(bytes, off, len);
        this.out.write(bytes, off, len);
    }

    public HashCode hash() {
        return this.hasher.getSink();
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }
}
