/*
 * Reads the bytes of one zip entry through a common interface, with the concrete reader chosen
 * from the entry's compression method. For method 0 (stored), create wraps the stream in a
 * length-limited reader. For method 8 (deflate), it reuses a pooled DeflatingDecompressor when one
 * is free and otherwise builds a new one. recycle puts deflating readers back into the static pool
 * for later create calls to reuse.
 */
package com.lanmelor;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import org.amse.ys.zip.DeflatingDecompressor;

import ziplib.format.io.error.ZipFormatException;

public abstract class Decompressor {
    /**
     * Shared by all threads; every read or write of the queue locks on the queue itself.
     */
    public static Queue<DeflatingDecompressor> decompressorPool = new LinkedList();

    public abstract int read(byte[] bArr, int i, int i2) throws IOException;

    public abstract int readByte() throws IOException;

    public abstract int available();

    public static Decompressor create(ByteRewindStream is, RangeInfo localfileheader) throws ZipFormatException {
        int i = localfileheader.method;
        if (i == 0) {
            return new LimitedInputStream(is, localfileheader);
        }

        if (i == 8) {
            synchronized (decompressorPool) {
                if (!decompressorPool.isEmpty()) {
                    DeflatingDecompressor d = decompressorPool.poll();
                    // The reused instance is rebound to this stream and header before it is
                    // returned.
                    d.reset(is, localfileheader);
                    return d;
                }
            }
            // The pool was empty. This instance enters the pool only if it is later passed to
            // recycle.
            return new DeflatingDecompressor(is, localfileheader);
        }

        // Any other method code, for example 12, is rejected.
        throw new ZipFormatException("Unsupported method of compression");
    }

    /**
     * Readers of any other type are simply dropped. After recycling, the caller must not use d,
     * because the next create may hand it out again.
     */
    public static void recycle(Decompressor d) {
        if (d instanceof DeflatingDecompressor) {
            synchronized (decompressorPool) {
                decompressorPool.add((DeflatingDecompressor) d);
            }
        }
    }
}
