/*
 * GZIP output stream whose finish and close do nothing, so generic callers cannot end it.
 * finishStream writes the GZIP trailer, and closeStream closes this stream and the wrapped one.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class FinishableGzipOutputStream extends GZIPOutputStream {

        public FinishableGzipOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    @Override
    public void finish() {
    }

    public void finishStream() throws IOException {
        super.finish();
    }

    @Override
    public void close() {
    }

    public void closeStream() throws IOException {
        super.close();
    }
}
