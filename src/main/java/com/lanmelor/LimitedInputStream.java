/*
 * Wraps a ByteRewindStream so that at most range.limit bytes can be read through it, counting
 * consumed bytes in read. Single-byte and bulk reads share that counter, so together they stay
 * under the one limit.
 */
package com.lanmelor;

import java.io.IOException;

public class LimitedInputStream extends Decompressor {
    public int read;
    public final RangeInfo range;
    public final ByteRewindStream source;

    public LimitedInputStream(final ByteRewindStream source, final RangeInfo range) {
        this.range = range;
        this.source = source;
    }

    @Override
    public int available() {
        // Computed from range.size and the shared counter; for a size of 100 after 30 reads, this
        // gives 70.
        return range.size - this.read;
    }

    @Override
    public int readByte() throws IOException {
        int value = -1;
        // Past the limit, -1 is returned without touching the source. The counter is bumped before
        // the read, so reaching the end of the source also uses up one count.
        if (this.read < this.range.limit) {
            ++this.read;
            value = this.source.read();
        }
        return value;

    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = 0;

        while (true) {
            if (count >= length) {
                break;
            }

            int value = -1;
            if (this.read < this.range.limit) {
                ++this.read;
                value = this.source.read();
            }

            if (value == -1) {
                break;
            }

            // A null buffer makes the loop skip bytes instead, still consuming and counting them.
            if (buffer != null) {
                buffer[offset + count] = (byte) value;
            }

            ++count;
        }

        // When no bytes were copied the result becomes -1, which also happens when length is 0.
        if (count <= 0) {
            count = -1;
        }

        return count;

    }
}
