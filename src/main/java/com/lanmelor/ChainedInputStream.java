/*
 * Presents a sequence of stream sources as one input stream, opening each source only when the
 * previous one is exhausted. The iterator and the current stream are the shared state: advance
 * closes the current stream, then opens the next source if one remains, and leaves currentStream
 * null once sources run out. The read, available and skip methods all treat a null currentStream
 * as the end of the data. The constructor calls advance, so the first source is opened
 * immediately.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.annotation.CheckForNull;

@GwtIncompatible
@CheckReturnValue
@Immutable
public final class ChainedInputStream extends InputStream {
    public Iterator<? extends StreamSource> streams;
    @CheckForNull
    public InputStream currentStream;

    public ChainedInputStream(Iterator<? extends StreamSource> sources) throws IOException {
        this.streams = Preconditions.checkNotNull(sources);
        this.advance();
    }

    /**
     * Closing first means a stream is never left open when it is replaced; if openStream throws,
     * currentStream is already null.
     */
    public final void advance() throws IOException {
        this.close();
        if (this.streams.hasNext()) {
            StreamSource source = this.streams.next();
            this.currentStream = source.openStream();
        }

    }

    public int available() throws IOException {
        // Reports only the current stream's count, so it can return 0 even though later sources
        // still hold data.
        return this.currentStream == null ? 0 : this.currentStream.available();
    }

    public void close() throws IOException {
        if (this.currentStream != null) {
            try {
                this.currentStream.close();
            } finally {
                this.currentStream = null;
            }
        }

    }

    public int read() throws IOException {
        while(true) {
            if (this.currentStream != null) {
                int result = this.currentStream.read();
                // An exhausted stream is replaced and the loop retries, so empty sources are
                // passed over and -1 comes back only after every source is used.
                if (result == -1) {
                    this.advance();
                    continue;
                }

                return result;
            }

            return -1;
        }
    }

    public long skip(long n) throws IOException {
        if (this.currentStream != null && n > 0L) {
            long result = this.currentStream.skip(n);
            if (result != 0L) {
                return result;
            }

            // A zero skip may mean the current stream has ended; reading one byte tells the cases
            // apart, and read advances to the next source if needed, so the remaining n - 1 bytes
            // are skipped on whichever stream is then current.
            if (this.read() == -1) {
                return 0L;
            }

            return 1L + this.currentStream.skip(n - 1L);
        } else {
            return 0L;
        }
    }

    public int read(byte[] b, int off, int len) throws IOException {
        Preconditions.checkNotNull(b);

        while(true) {
            if (this.currentStream != null) {
                int result = this.currentStream.read(b, off, len);
                if (result == -1) {
                    this.advance();
                    continue;
                }

                return result;
            }

            return -1;
        }
    }

    /**
     * Returns false, so callers cannot use mark and reset on the combined stream.
     */
    public boolean markSupported() {
        return false;
    }
}
