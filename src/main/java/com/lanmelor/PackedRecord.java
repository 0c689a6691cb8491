package com.lanmelor;

import java.io.IOException;

/**
 * The body is five ints, two shorts and two bytes, 26 bytes in all, read in declaration order.
 * Reordering the reads shifts every later field.
 */
public class PackedRecord extends PngChunk {
    public static final int typeId = toChunkId("fcTL");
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
    public void readData(EndianReader stream) throws IOException {
        version = stream.readInt();
        sequenceNumber = stream.readInt();
        size = stream.readInt();
        offset = stream.readInt();
        reserved = stream.readInt();
        major = stream.readShort();
        minor = stream.readShort();
        flag = stream.readByte();
        mode = stream.readByte();
    }
    // reader2: members written from their callers
    public static int toChunkId(String arg0) {
        return 0;
    }

    // reader2: end
}
