/*
 * Parses the body of a PNG chunk tagged fcTL into fields. It reads five big-endian ints, then two
 * big-endian shorts, then two single bytes, 26 bytes in all.
 */
package com.lanmelor;

import java.io.IOException;

public class PackedRecord extends PngChunk {
    /**
     * Computed once from the four-character tag when the class loads.
     */
    public static final int typeId = typeFromString("fcTL");
    public int version;
    public int sequenceNumber;
    public int size;
    public int offset;
    public int reserved;
    public short major;
    public short minor;
    public byte flag;
    public byte mode;

    @Override
    public void parseData(EndianReader stream) throws IOException {
        // The read order must match the byte layout of the chunk; reading one field out of place
        // would shift every later value.
        version = stream.readBigEndianInt();
        sequenceNumber = stream.readBigEndianInt();
        size = stream.readBigEndianInt();
        offset = stream.readBigEndianInt();
        reserved = stream.readBigEndianInt();
        major = stream.readBigEndianShort();
        minor = stream.readBigEndianShort();
        flag = stream.readByte();
        mode = stream.readByte();
    }
}
