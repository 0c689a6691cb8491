package org.amse.ys.zip;

import com.lanmelor.ByteRewindStream;
import com.lanmelor.Decompressor;
import com.lanmelor.RangeInfo;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import ziplib.format.io.error.ZipFormatException;

/**
 * Stand-in for the reader engine's zip library: reads one deflated ZIP entry (at most range.limit
 * compressed bytes from the stream) through java.util.zip.Inflater. Reusable through reset.
 */
public class DeflatingDecompressor extends Decompressor {
    private final Inflater inflater = new Inflater(true);
    private final byte[] input = new byte[2048];
    private ByteRewindStream source;
    private RangeInfo range;
    private int consumed;
    private int produced;
    private boolean padded;

    public DeflatingDecompressor(ByteRewindStream source, RangeInfo range) {
        reset(source, range);
    }

    public void reset(ByteRewindStream source, RangeInfo range) {
        this.source = source;
        this.range = range;
        consumed = 0;
        produced = 0;
        padded = false;
        inflater.reset();
    }

    @Override
    public int available() {
        return range.size - produced;
    }

    @Override
    public int readByte() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    /** A null buffer skips, as LimitedInputStream does; -1 when nothing was read. */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        byte[] out = buffer != null ? buffer : new byte[Math.max(length, 0)];
        int start = buffer != null ? offset : 0;
        int count = 0;
        try {
            while (count < length && !inflater.finished()) {
                if (inflater.needsInput()) {
                    int want = Math.min(input.length, range.limit - consumed);
                    int n = want > 0 ? source.read(input, 0, want) : -1;
                    if (n > 0) {
                        consumed += n;
                        inflater.setInput(input, 0, n);
                    } else if (!padded) {
                        // Raw deflate data may want one extra byte after its end.
                        padded = true;
                        inflater.setInput(new byte[1], 0, 1);
                    } else {
                        break;
                    }
                }
                int n = inflater.inflate(out, start + count, length - count);
                if (n == 0 && inflater.needsDictionary()) {
                    break;
                }
                count += n;
            }
        } catch (DataFormatException e) {
            throw new ZipFormatException(e.getMessage());
        }
        produced += count;
        return count <= 0 ? -1 : count;
    }
}
