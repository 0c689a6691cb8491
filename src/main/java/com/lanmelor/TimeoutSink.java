/*
 * Sink2 wrapper that runs each write, flush and close on the delegate between the AsyncTimeout's
 * enter and exit calls. Writes are split into chunks of whole segments of about 64 KiB, so each
 * timed call covers a bounded amount of data. An IOException from the delegate is passed to
 * timeout.exit(e), and whatever that returns is thrown; the outer handler then calls exit(false)
 * and rethrows, as it does for any other throwable. Normal completion exits with true.
 */
package com.lanmelor;

import java.io.IOException;

public class TimeoutSink implements Sink2 {
    public final Sink2 delegate;
    public final AsyncTimeout timeout;

    public TimeoutSink(AsyncTimeout timeout_, Sink2 sink) {
        this.timeout = timeout_;
        this.delegate = sink;
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        // Rejects a byteCount larger than the buffer's size before any segment is read.
        IoUtil.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            long toWrite = 0;
            Segment head = source.head;
            // Gather at most 64 KiB of whole segments per write
            while (true) {
                // Whole segments are added until the total reaches 64 KiB or covers byteCount.
                // With 8192-byte segments, eight are taken to reach 65536 and the next pass stops;
                // if byteCount is 20000, the third segment pushes the total to 24576, which is cut
                // to 20000.
                if (toWrite < 65536) {
                    toWrite += (long) (head.limit - head.pos);
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                    head = head.next;
                } else {
                    break;
                }
            }
            this.timeout.enter();
            try {
                try {
                    this.delegate.write(source, toWrite);
                } catch (IOException e) {
                    throw this.timeout.exit(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            byteCount -= toWrite;
            // Exits with true after each chunk, so every chunk gets its own timed window.
            this.timeout.exit(true);
        }
    }

    @Override
    public void flush() throws IOException {
        this.timeout.enter();
        try {
            try {
                this.delegate.flush();
            } catch (IOException e) {
                throw this.timeout.exit(e);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public void close() throws IOException {
        this.timeout.enter();
        try {
            try {
                this.delegate.close();
            } catch (IOException e) {
                throw this.timeout.exit(e);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return StringUtils3.concat(StringUtils3.wrap("AsyncTimeout.sink("), this.delegate, ")");
    }
}
