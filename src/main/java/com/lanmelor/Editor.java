/*
 * Handles one in-progress write to a DiskLruCache entry. newOutputStream opens a stream onto the
 * entry's dirty file for a given value index, and commit or abort ends the edit through
 * DiskLruCache.completeEdit. Stream creation runs under the cache's monitor and only while this
 * editor is still the entry's current editor.
 */
package com.lanmelor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Editor {
    public boolean writeFailed;
    public final DiskLruCache cache;
    public final Entry entry;
    public final boolean[] written;

    public Editor(DiskLruCache cache, Entry entry, Listener listener) {
        this.cache = cache;
        this.entry = entry;
        // For an entry that is not yet readable, this holds one flag per cache value, marking
        // which indexes were opened for writing. Readable entries leave it null.
        this.written = entry.readable ? null : new boolean[DiskLruCache.getValueCount(cache)];
    }

    public OutputStream newOutputStream(int i) {
        synchronized (this.cache) {
            if (this.entry.editor != this) {
                throw new IllegalStateException();
            }
            if (!this.entry.readable) {
                this.written[i] = true;
            }
            File dirty = this.entry.getDirtyFile(i);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(dirty);
            } catch (FileNotFoundException e) {
                DiskLruCache.getDirectory(this.cache).mkdirs();
                try {
                    fileOutputStream = new FileOutputStream(dirty);
                } catch (FileNotFoundException retryError) {
                    return DiskLruCache.NULL_OUTPUT_STREAM;
                }
            }
            return new ErrorTrackingOutputStream(this, fileOutputStream, null);
        }
    }

    public void commit() throws IOException {
        // With writeFailed set, the edit completes as failed and the entry's key is removed;
        // otherwise the edit is published.
        if (this.writeFailed) {
            DiskLruCache.completeEdit(this.cache, this, false);
            this.cache.remove(this.entry.key);
        } else {
            DiskLruCache.completeEdit(this.cache, this, true);
        }
    }

    public void abort() throws IOException {
        DiskLruCache.completeEdit(this.cache, this, false);
    }
}
