package com.lanmelor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that survives write failures: after a failure it drops the data while the
 * stream is broken and opens a fresh stream (createOutputStream) on the next write.
 */
public abstract class BaseOutputStream extends OutputStream {
    public OutputStream stream;
    /** False after a failed write, until a fresh stream is open. */
    public boolean resilient = true;

    public abstract OutputStream createOutputStream() throws IOException;

    public abstract String describe();

    @Override
    public void write(int b) {
        if (!ready()) {
            return;
        }
        try {
            stream.write(b);
        } catch (IOException e) {
            resilient = false;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (!ready()) {
            return;
        }
        try {
            stream.write(b, off, len);
        } catch (IOException e) {
            resilient = false;
        }
    }

    @Override
    public void flush() {
        if (stream == null || !resilient) {
            return;
        }
        try {
            stream.flush();
        } catch (IOException e) {
            resilient = false;
        }
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    /**
     * True when the stream can take data, after opening a fresh one if the last write failed.
     */
    private boolean ready() {
        if (resilient && stream != null) {
            return true;
        }
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // The broken stream is dropped either way.
        }
        try {
            stream = createOutputStream();
            resilient = true;
        } catch (IOException e) {
            stream = null;
            resilient = false;
        }
        return resilient;
    }
}
