/*
 * Buffers values written through the HashSink put methods in one little-endian ByteBuffer and
 * passes them to the subclass's writeChunk in chunkSize pieces. getSink ends the stream: it
 * zero-pads the last partial chunk, writes it, and returns the HashCode from createSink. The loops
 * here rely on writeChunk advancing the position of the buffer it receives.
 */
package com.lanmelor;

import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@NonNullElements
public abstract class ChunkedByteWriter extends AbstractByteSink {
    public final int chunkSize;
    public final int bufferSize;
    public final ByteBuffer buffer;

    public ChunkedByteWriter(int chunkSize) {
        this(chunkSize, chunkSize);
    }

    public ChunkedByteWriter(int chunkSize, int bufferSize) {
        // A full buffer must split into whole chunks; for example, chunkSize 16 with bufferSize 64
        // passes, while 60 throws.
        Preconditions.checkArgument(bufferSize % chunkSize == 0);
        // 7 extra bytes so that a long written at the last position does not overflow
        buffer = ByteBuffer.allocate(bufferSize + 7)
                .order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = bufferSize;
        this.chunkSize = chunkSize;
    }

    /**
     * Takes a flipped buffer holding fewer than chunkSize bytes and zero-fills it in 8-byte longs
     * up to one chunk. It relies on the buffer's capacity being at least chunkSize + 7, which the
     * field's bufferSize + 7 allocation gives.
     */
    public void padBuffer(ByteBuffer buffer) {
        BufferUtils.setPosition(buffer, buffer.limit());
        // The last putLong may run up to 7 bytes past chunkSize. For example, 5 bytes with
        // chunkSize 16 puts longs at positions 5 and 13 and reaches 21. Limit 23 allows this, and
        // the limit is cut back to 16 before the flip.
        BufferUtils.setLimit(buffer, chunkSize + 7);
        while (buffer.position() < chunkSize) {
            buffer.putLong(0L);
        }
        BufferUtils.setLimit(buffer, chunkSize);
        BufferUtils.flip(buffer);
        writeChunk(buffer);
    }

    public abstract void writeChunk(ByteBuffer buffer);

    @IgnorableResult
    @Override
    public final HashSink putByte(byte b) {
        buffer.put(b);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final HashSink putBytes(byte[] bytes, int off, int len) {
        return writeBuffer(ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN));
    }


    @IgnorableResult
    @Override
    public final HashSink putByteBuffer(ByteBuffer byteBuffer) {
        // The caller's original byte order is restored even if writeBuffer throws.
        ByteOrder order = byteBuffer.order();
        try {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return writeBuffer(byteBuffer);
        } finally {
            byteBuffer.order(order);
        }
    }

    @IgnorableResult
    @Override
    public final HashSink putInt(int i) {
        buffer.putInt(i);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final HashSink putLong(long l) {
        buffer.putLong(l);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final HashSink putShort(short s) {
        buffer.putShort(s);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final HashSink putChar(char c) {
        buffer.putChar(c);
        flushIfLowSpace();
        return this;
    }

    @Override
    public final HashCode getSink() {
        // Flush the main buffer.
        flushBuffer();
        // flushBuffer left fewer than chunkSize bytes in write mode; flipping exposes them for
        // padding. For example, with chunkSize 16 and 37 bytes, two chunks are written and 5 bytes
        // are padded into a third.
        BufferUtils.flip(buffer);
        if (buffer.remaining() > 0) {
            padBuffer(buffer);
            // Leave the buffer fully consumed.
            BufferUtils.setPosition(buffer, buffer.limit());
        }
        return createSink();
    }

    public abstract HashCode createSink();

    /**
     * If the input fits in the remaining space, it is copied whole. Otherwise the buffer is topped
     * up to exactly bufferSize and flushed, full chunks go straight from the input to writeChunk,
     * and the tail is copied in.
     */
    @IgnorableResult
    public final HashSink writeBuffer(ByteBuffer buffer) {
        if (buffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(buffer);
            flushIfLowSpace();
            return this;
        }
        // Write enough bytes to fill the buffer.
        int count = this.bufferSize - this.buffer.position();
        for (int i = 0; i < count; i++) {
            this.buffer.put(buffer.get());
        }
        flushBuffer();
        // Because bufferSize is a multiple of chunkSize, the flush above emptied the buffer, so
        // the remaining tail of under chunkSize bytes always fits.
        while (buffer.remaining() >= chunkSize) {
            writeChunk(buffer);
        }
        this.buffer.put(buffer);
        return this;
    }

    /**
     * Flips to read mode and emits every full chunk. compact then moves the partial remainder to
     * the front and returns the buffer to write mode.
     */
    public final void flushBuffer() {
        BufferUtils.flip(buffer);
        while (buffer.remaining() >= chunkSize) {
            writeChunk(buffer);
        }
        buffer.compact();
    }

    public final void flushIfLowSpace() {
        // A single put never writes more than 8 bytes.
        if (buffer.remaining() < 8) {
            flushBuffer();
        }
    }
}
