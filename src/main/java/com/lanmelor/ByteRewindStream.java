/*
 * Buffers a stream opened from a StreamSource in 1024-byte chunks and counts consumed bytes in
 * position, so a reader can move backward by reopening the source and skipping forward.
 * Single-byte read, bulk read and skip share the buffer fields and advance position; rewind and
 * seekTo build on skip.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

import parser.io.stream.error.UnexpectedEndException;

public final class ByteRewindStream extends InputStream {
    public final byte[] buffer;
    public final StreamSource source;
    public InputStream stream;
    public int bufferRemaining;
    public int bufferPos;
    /**
     * Offset from the start of the source; rewind and seekTo compute their targets from it.
     */
    public int position;

    public ByteRewindStream(StreamSource streamSource) throws IOException {
        this.source = streamSource;
        this.stream = streamSource.openStream();
        this.buffer = new byte[1024];
        this.bufferRemaining = 0;
        this.bufferPos = 0;
    }

    @Override
    public int available() throws IOException {
        return stream.available() + bufferRemaining;
    }

    @Override
    public void close() throws IOException {
        stream.close();
        bufferRemaining = 0;
    }

    // Reopens the underlying stream and skips forward to the target position.
    public void rewind(int byteCount) throws IOException {
        if (byteCount <= 0) {
            return;
        }

        // The source must give the same bytes on each open, because the new stream is positioned
        // by skipping from zero. Example: at position 100, rewind(30) reopens, resets position to
        // 0 and skips 70.
        stream.close();
        stream = source.openStream();
        bufferRemaining = 0;
        bufferPos = 0;
        int target = position - byteCount;
        position = 0;
        skip(target);
    }

    public String readChars(int count) throws IOException {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) read();
        }
        return new String(chars);
    }

    @Override
    public int read() throws IOException {
        position++;
        // Refill only when the buffer is drained; stream.read may return fewer than 1024 bytes, so
        // bufferRemaining holds the real count.
        if (bufferRemaining <= 0) {
            bufferPos = 0;
            bufferRemaining = stream.read(buffer);
            if (bufferRemaining <= 0) {
                return -1;
            }
        }
        bufferRemaining--;
        // Masking maps the signed byte to 0..255, so byte 0xF0 returns 240 and -1 can only mean
        // end of data.
        return buffer[bufferPos++] & 0xFF;
    }

    @Override
    public int read(byte[] buff, int off, int len) throws IOException {
        int bytesFromBuffer = 0;
        // Take min(len, bufferRemaining) from the buffer, then read any rest straight from the
        // stream; 10 buffered with len 25 copies 10 and asks the stream for 15.
        if (len < bufferRemaining) {
            bytesFromBuffer = len;
        } else {
            bytesFromBuffer = bufferRemaining;
        }
        int totalRead = bytesFromBuffer;
        if (bytesFromBuffer > 0) {
            System.arraycopy(buffer, bufferPos, buff, off, bytesFromBuffer);
            len -= bytesFromBuffer;
            bufferRemaining -= bytesFromBuffer;
            bufferPos += bytesFromBuffer;
            off += bytesFromBuffer;
        }
        if (len > 0) {
            int bytesFromStream = stream.read(buff, off, len);
            if (bytesFromStream >= 0) {
                totalRead += bytesFromStream;
            }
        }
        position += totalRead;
        return totalRead <= 0 ? -1 : totalRead;
    }

    public int readIntLE() throws IOException {
        int a = read();
        int b = read();
        int c = read();
        int d = read();
        if (d < 0) {
            throw new UnexpectedEndException("unexpected end of file at position " + this.position);
        } else {
            // Little-endian: the first byte is least significant, so bytes 0x01 0x02 0x00 0x00
            // give 513.
            return a + (b << 8) + (c << 16) + (d << 24);
        }
    }

    public int readUnsignedShortLE() throws IOException {
        int a = read();
        int b = read();
        if (b < 0) {
            throw new UnexpectedEndException("unexpected end of file at position " + this.position);
        } else {
            return a + (b << 8);
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // Past the buffer, the rest is skipped on the stream; stream.skip may skip less, so the
        // loop reads the shortfall into buffer until done or the stream ends.
        if (bufferRemaining < byteCount) {
            long toSkip = byteCount - bufferRemaining;
            int n;
            bufferRemaining = 0;
            long l = stream.skip(toSkip);
            while ((toSkip -= l) > 0) {
                n = stream.read(buffer, 0, Math.min((int) toSkip, buffer.length));
                if (n <= 0) {
                    break;
                }
                l = n;
            }
            byteCount -= toSkip;
            position += (int) byteCount;
        } else {
            bufferRemaining -= (int) byteCount;
            bufferPos += (int) byteCount;
            position += (int) byteCount;
        }
        return byteCount;
    }

    public void seekTo(int position) throws IOException {
        // Forward moves use skip; backward or equal moves use rewind, which returns at once for a
        // count of 0.
        if (this.position < position) {
            skip(position - this.position);
        } else {
            rewind(this.position - position);
        }
    }
}
