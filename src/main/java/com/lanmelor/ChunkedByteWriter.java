package com.lanmelor;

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
        // bufferSize must be a multiple of chunkSize so a full buffer flushes completely into
        // whole chunks.
        Preconditions.checkArgument(bufferSize % chunkSize == 0);
        // 7 extra bytes so that a long written at the last position does not overflow
        buffer = ByteBuffer.allocate(bufferSize + 7)
                .order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = bufferSize;
        this.chunkSize = chunkSize;
    }

    /**
     * Zero-pads the trailing partial chunk with longs, which may overshoot by up to 7 bytes, then
     * trims it to exactly chunkSize before writing.
     */
    public void padBuffer(ByteBuffer buffer) {
        ByteBufferUtils.position(buffer, buffer.limit());
        ByteBufferUtils.limit(buffer, chunkSize + 7);
        while (buffer.position() < chunkSize) {
            buffer.putLong(0L);
        }
        ByteBufferUtils.limit(buffer, chunkSize);
        ByteBufferUtils.flip(buffer);
        writeChunk(buffer);
    }

    /**
     * Must consume bytes from the buffer; the flush loops repeat while chunkSize or more bytes
     * remain.
     */
    public abstract void writeChunk(ByteBuffer buffer);

    @IgnorableResult
    @Override
    public final ByteSink putByte(byte b) {
        buffer.put(b);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final ByteSink putBytes(byte[] bytes, int off, int len) {
        return writeBuffer(ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN));
    }


    @IgnorableResult
    @Override
    public final ByteSink putBuffer(ByteBuffer byteBuffer) {
        // The caller's byte order is restored even if writing throws.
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
    public final ByteSink putInt(int i) {
        buffer.putInt(i);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final ByteSink putLong(long l) {
        buffer.putLong(l);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final ByteSink putShort(short s) {
        buffer.putShort(s);
        flushIfLowSpace();
        return this;
    }

    @IgnorableResult
    @Override
    public final ByteSink putChar(char c) {
        buffer.putChar(c);
        flushIfLowSpace();
        return this;
    }

    @Override
    public final SinkResult finish() {
        // Flush the main buffer.
        flushBuffer();
        ByteBufferUtils.flip(buffer);
        // Leftover bytes short of a chunk are padded and written as one final chunk.
        if (buffer.remaining() > 0) {
            padBuffer(buffer);
            // Leave the buffer fully consumed.
            ByteBufferUtils.position(buffer, buffer.limit());
        }
        return createSink();
    }

    public abstract SinkResult createSink();

    @IgnorableResult
    public final ByteSink writeBuffer(ByteBuffer buffer) {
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
        // Whole chunks go straight from the input; only the tail under chunkSize is copied.
        while (buffer.remaining() >= chunkSize) {
            writeChunk(buffer);
        }
        this.buffer.put(buffer);
        return this;
    }

    public final void flushBuffer() {
        ByteBufferUtils.flip(buffer);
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
