package com.lanmelor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongEntryReader extends SectionHeader {

    /**
     * Reads at table offset + entrySize * ix + 44. For example, 1000 + 64 * 2 + 44 = 1172.
     */
    public LongEntryReader(ElfParser source, ElfHeader usage, int ix) throws IOException {
        ByteBuffer buff = ByteBuffer.allocate(8);
        buff.order(usage.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.info = source.readWord(buff, usage.sectionHeaderOffset + usage.sectionHeaderEntrySize * ix + 44L);
    }
}
