package com.lanmelor;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;

/**
 * A cache of entries on disk, each holding valueCount files in one directory; an {@link Editor}
 * writes an entry's dirty files and completing the edit publishes them as its clean files.
 */
public class DiskLruCache {
    /** Takes writes and discards them. */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    public final File directory;
    public final int valueCount;
    public long size;
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);

    public DiskLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public static int getValueCount(DiskLruCache cache) {
        return cache.valueCount;
    }

    public static File getDirectory(DiskLruCache cache) {
        return cache.directory;
    }

    /**
     * On success each dirty file becomes the entry's clean file and the sizes are updated; otherwise
     * the dirty files are deleted, and an entry that was never readable is dropped.
     */
    public static void completeEdit(DiskLruCache cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            Entry entry = editor.entry;
            if (entry.editor != editor) {
                throw new IllegalStateException();
            }
            // A new entry must have written every value before it can be published.
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!editor.written[i]) {
                        editor.abort();
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!entry.getDirtyFile(i).exists()) {
                        editor.abort();
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.getDirtyFile(i);
                if (success) {
                    if (dirty.exists()) {
                        File clean = entry.getCleanFile(i);
                        dirty.renameTo(clean);
                        long oldLength = entry.lengths[i];
                        long newLength = clean.length();
                        entry.lengths[i] = newLength;
                        cache.size = cache.size - oldLength + newLength;
                    }
                } else if (dirty.exists() && !dirty.delete()) {
                    throw new IOException("failed to delete " + dirty);
                }
            }
            entry.editor = null;
            if (entry.readable || success) {
                entry.readable = true;
            } else {
                cache.lruEntries.remove(entry.key);
            }
        }
    }

    /**
     * Deletes the entry's clean files; false when there is no such entry or it is being edited.
     */
    public synchronized boolean remove(String key) throws IOException {
        Entry entry = lruEntries.get(key);
        if (entry == null || entry.editor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        lruEntries.remove(key);
        return true;
    }
}
