package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.core.data.proto.runtime.ParseError;

/**
 * Reads the wire format of messages (tags, varints, length-delimited fields) from a stream.
 */
public class CodedInputStream {

    private final InputStream input;
    private int lastTag;

    public CodedInputStream(InputStream input) {
        this.input = input;
    }

    /**
     * Returns the next field's tag, or 0 at the end of the input.
     */
    public int readTag() throws IOException {
        int first = input.read();
        if (first == -1) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32(first);
        if (lastTag >>> 3 == 0) {
            throw ParseError.invalidTag();
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) throws ParseError {
        if (lastTag != value) {
            throw ParseError.invalidEndTag();
        }
    }

    public byte readRawByte() throws IOException {
        int b = input.read();
        if (b == -1) {
            throw ParseError.truncatedMessage();
        }
        return (byte) b;
    }

    public int readRawVarint32() throws IOException {
        return readRawVarint32(readRawByte() & 0xff);
    }

    private int readRawVarint32(int first) throws IOException {
        if ((first & 0x80) == 0) {
            return first;
        }
        int result = first & 0x7f;
        int shift = 7;
        for (; shift < 32; shift += 7) {
            int b = readRawByte();
            result |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // A negative int32 is written as ten bytes; the upper ones are dropped.
        for (; shift < 64; shift += 7) {
            if ((readRawByte() & 0x80) == 0) {
                return result;
            }
        }
        throw ParseError.malformedVarint();
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw ParseError.malformedVarint();
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readUInt64() throws IOException {
        return readRawVarint64();
    }

    public int readEnum() throws IOException {
        return readRawVarint32();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    private byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new ParseError("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = input.read(bytes, read, size - read);
            if (n == -1) {
                throw ParseError.truncatedMessage();
            }
            read += n;
        }
        return bytes;
    }

    public ByteString readBytes() throws IOException {
        return ByteString.copyFrom(readRawBytes(readRawVarint32()));
    }

    public String readString() throws IOException {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    /**
     * Reads a length-delimited nested message with the given parser.
     */
    public <T> T readMessage(Parser<T> parser, ContinuationCallback callback) throws IOException {
        byte[] body = readRawBytes(readRawVarint32());
        return parser.parsePartialFrom(new CodedInputStream(new java.io.ByteArrayInputStream(body)), callback);
    }

    /**
     * Skips the field whose tag was just read. Returns false for an end-group tag, which ends the
     * enclosing message.
     */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 3:
                while (true) {
                    int inner = readTag();
                    if (inner == 0 || !skipField(inner)) {
                        break;
                    }
                }
                return true;
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new ParseError("Protocol message tag had invalid wire type.");
        }
    }
}
