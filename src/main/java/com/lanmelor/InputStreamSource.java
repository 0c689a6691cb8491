/*
 * Adapts an InputStream into a Source that fills a Buffer2. Each read first checks the Timeout,
 * then copies at most the tail Segment's free space straight into its array, and advances the
 * segment's limit and the buffer's size by the count read. IOExceptions, and AssertionErrors that
 * AssertionUtil marks as socket-related, are rethrown unchecked.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source that reads from an {@link InputStream}.
 */
public final class InputStreamSource implements Source {
    public final Timeout timeoutSource;
    public final InputStream stream;

    public InputStreamSource(Timeout timeout, InputStream stream) {
        this.timeoutSource = timeout;
        this.stream = stream;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (byteCount == 0) return 0L;
        try {
            timeoutSource.throwIfReached();
            Segment tail = sink.writableSegment(1);
            // Assumes 8192-byte segments; for example, with limit 8000 and byteCount 1000 it
            // copies at most 192 bytes, so a read may return less than was asked.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            int bytesRead = stream.read(tail.data, tail.limit, maxToCopy);
            // End of stream returns -1 and leaves limit and size unchanged.
            if (bytesRead == -1) return -1;
            tail.limit += bytesRead;
            sink.size += bytesRead;
            return bytesRead;
        } catch (AssertionError e) {
            if (AssertionUtil.isSocketAssertion(e)) throw sneakyThrow(new IOException(e));
            throw e;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Timeout timeout() {
        return timeoutSource;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public String toString() {
        return StringUtils3.concat(StringUtils3.newBuilder("source("), stream, ")");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
