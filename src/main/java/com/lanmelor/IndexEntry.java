package com.lanmelor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends BaseEntry {

    // Reads the two 4-byte values of the 8-byte entry at the given index.
    public IndexEntry(RandomAccessSource randomAccessSource, AbstractBlockReader abstractBlockReader, long j, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // The closed flag selects big-endian, otherwise little-endian.
        allocate.order(abstractBlockReader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are 8 bytes apart from base j. With j = 100 and i = 3 the entry starts at 124.
        long j2 = (i * 8) + j;
        firstWord = randomAccessSource.readInt(allocate, j2);
        secondWord = randomAccessSource.readInt(allocate, j2 + 4L);
    }
}
