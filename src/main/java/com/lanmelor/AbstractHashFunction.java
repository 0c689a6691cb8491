package com.lanmelor;

import com.google.common.hash.HashCode;

import java.io.ByteArrayOutputStream;

/**
 * A hash function that hashes whole byte arrays: its sinks collect the bytes put into them and
 * hash them all at once when asked for the hash.
 */
public abstract class AbstractHashFunction implements HashFunction {

    @Override
    public HashSink newHasher() {
        return new BufferingSink();
    }

    @Override
    public abstract HashCode hashBytes(byte[] input, int off, int len);

    /** Collects the bytes put into it; getSink() hashes them with the enclosing function. */
    public final class BufferingSink extends AbstractByteSink {
        private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

        @Override
        public HashSink putByte(byte b) {
            stream.write(b);
            return this;
        }

        @Override
        public HashSink putBytes(byte[] bytes, int off, int len) {
            stream.write(bytes, off, len);
            return this;
        }

        @Override
        public HashCode getSink() {
            byte[] bytes = stream.toByteArray();
            return hashBytes(bytes, 0, bytes.length);
        }
    }
}
