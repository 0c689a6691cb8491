/*
 * Reads one fixed-size entry of a table from a font file into four inherited int fields. The entry
 * is found by index, and the byte order comes from the reader's closed flag.
 */
package com.lanmelor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FontTableRecord extends TableRecord {

    public FontTableRecord(RandomAccessSource fontFile, AbstractBlockReader tr, long index)
            throws IOException {
        ByteBuffer stringCache = ByteBuffer.allocate(4);
        stringCache.order(tr.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry n starts n entry sizes past the table base. For example, base 100, entrySize 24
        // and index 2 give offset 148.
        long offset = tr.baseOffset + index * tr.entrySize;

        first = fontFile.readInt(stringCache, offset);
        second = fontFile.readInt(stringCache, offset + 4);
        third = fontFile.readInt(stringCache, offset + 8);
        // Bytes 12 to 19 of the entry are skipped.
        fourth = fontFile.readInt(stringCache, offset + 20);

    }

}
