/*
 * Forwards bytes to the wrapped stream while turning each IOException from write, flush or close
 * into the owning editor's writeFailed flag. Callers check that flag instead of catching
 * exceptions.
 */
package com.lanmelor;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ErrorTrackingOutputStream extends FilterOutputStream {

    public final Editor owner;

    @Override
    public void write(int b) {
        try {
            out.write(b);
        } catch (IOException e) {
            owner.writeFailed = true;
        }
    }

    /**
     * Overriding this passes array writes to the wrapped stream in one call, rather than byte by
     * byte as the inherited version does.
     */
    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            owner.writeFailed = true;
        }
    }

    public ErrorTrackingOutputStream(Editor editor,
                                     OutputStream stream, WriteCallback callback) {
        super(stream);
        owner = editor;
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            owner.writeFailed = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            owner.writeFailed = true;
        }
    }

}
