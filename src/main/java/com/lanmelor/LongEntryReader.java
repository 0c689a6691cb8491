/*
 * Reads the timestamp of entry ix by passing an 8-byte buffer and the offset of byte 44 inside
 * that entry to source.readInt; with baseOffset 100, entrySize 64 and ix 2 the offset is 272, and
 * usage.closed picks big-endian.
 */
package com.lanmelor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongEntryReader extends TimestampHolder {

    public LongEntryReader(RandomAccessSource source, AbstractBlockReader usage, int ix) throws IOException {
        ByteBuffer buff = ByteBuffer.allocate(8);
        buff.order(usage.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.timestamp = source.readInt(buff, usage.baseOffset + usage.entrySize * ix + 44L);
    }
}
