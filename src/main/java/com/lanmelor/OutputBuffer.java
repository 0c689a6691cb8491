package com.lanmelor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the wire format of messages, into a flat array or through a buffer to a stream
 * (output is null for a flat array).
 */
public class OutputBuffer {

    public final byte[] buffer;
    public final OutputStream output;
    public final int limit;
    public int position;

    public OutputBuffer(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.output = null;
        this.position = offset;
        this.limit = offset + length;
    }

    public OutputBuffer(OutputStream output, byte[] buffer) {
        this.buffer = buffer.length == 0 ? new byte[1] : buffer;
        this.output = output;
        this.position = 0;
        this.limit = this.buffer.length;
    }

    // Sizes.

    public static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    /**
     * A negative int32 takes ten bytes, as it is sign-extended to 64 bits.
     */
    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeMessageSize(int fieldNumber, SerializableMessage value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    // Writing.

    public void writeRawByte(int value) throws IOException {
        if (position == limit) {
            if (output == null) {
                throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
            }
            flush();
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] value) throws IOException {
        for (byte b : value) {
            writeRawByte(b);
        }
    }

    public void writeRawVarint32(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeEnum(int fieldNumber, int value) throws IOException {
        writeInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.size());
        writeRawBytes(value.bytes());
    }

    public void writeMessage(int fieldNumber, SerializableMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    /**
     * Sends what is buffered to the stream.
     */
    public void flush() throws IOException {
        if (output != null) {
            output.write(buffer, 0, position);
            position = 0;
        }
    }
}
