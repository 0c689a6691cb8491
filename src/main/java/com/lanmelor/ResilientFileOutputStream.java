/*
 * File-backed BaseOutputStream that marks itself resilient and can reopen its file. The
 * constructor opens the file in the chosen append mode with a buffer of bufferSize, while
 * createOutputStream reopens it in append mode with a default-size buffer and replaces
 * fileOutputStream.
 */
package com.lanmelor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class ResilientFileOutputStream extends BaseOutputStream {

    public File file;
    public FileOutputStream fileOutputStream;

    public ResilientFileOutputStream(File file, boolean append, long bufferSize) throws FileNotFoundException {
        this.file = file;
        fileOutputStream = new FileOutputStream(file, append);
        stream = new BufferedOutputStream(fileOutputStream, (int) bufferSize);
        resilient = true;
    }

    public File getFile() {
        return file;
    }

    @Override
    public OutputStream createOutputStream() throws IOException {
        // Append is forced so reopening keeps what was already written instead of truncating the
        // file.
        fileOutputStream = new FileOutputStream(file, true);
        return new BufferedOutputStream(fileOutputStream);
    }

    @Override
    public String toString() {
        return "c.q.l.c.recovery.ResilientFileOutputStream@" + System.identityHashCode(this);
    }

    /**
     * Null while stream is null. Otherwise the channel of the latest file stream.
     */
    public FileChannel getChannel() {
        return stream == null ? null :fileOutputStream.getChannel();
    }

    @Override
    public String describe() {
        // Names the target file, for use in messages.
        return "file [" + file + "]";
    }

}
