/*
 * Declares a buffered sink that is also a writable NIO channel, offering buffer access, emit and
 * flush controls, and writes of bytes, text, numbers and sources.
 */
package com.lanmelor;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends DataSink, WritableByteChannel {
    Buffer2 buffer();

    BufferSink emit();

    BufferSink writeUtf8(String string);

    BufferSink emitCompleteSegments();

    @Override
    void flush();

    BufferSink write(byte[] source, int offset, int byteCount);

    BufferSink write(byte[] source);

    /**
     * Returns a long count, not the sink, so unlike the other writes it cannot be chained.
     */
    long write(Source source);

    BufferSink write(okio.ByteString byteBlock);

    BufferSink writeInt(int i);

    BufferSink writeDecimalLong(long l);

    BufferSink writeByte(int i);

    BufferSink writeHexadecimalLong(long l);

    BufferSink writeShort(int i);
}
