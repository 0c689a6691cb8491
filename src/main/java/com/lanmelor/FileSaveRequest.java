package com.lanmelor;

import android.os.Looper;

import java.io.File;
import java.util.LinkedList;

import app.wire.Item;
import app.wire.task.state.ProcessState;

import app.reader.book.model.state.ReadType;

/**
 * The reading record of one open book, written to the book's bookmark file: each submit or clear writes
 * the record on a worker thread; a write asked for while one runs waits in pendingTasks and
 * BookmarkHandler starts it when the running one reports back.
 */
public class FileSaveRequest {
    public final String novelId;
    public final ReadType readType;
    public final String path;
    /** A chapter id equal to the book's own id (the cover page) is stored as fallbackId. */
    public final String bookId;
    public final String fallbackId = "0";
    public final BookmarkHandler handler;
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public ProcessState status = ProcessState.PROCESSED;
    public Source source = new Source(null);

    public FileSaveRequest(String novelId, ReadType readType) {
        this.novelId = novelId;
        this.readType = readType;
        this.bookId = novelId;
        // The file ReaderManager.loadBookmark reads for a BookInfo of type readType's ordinal.
        int type = readType == null ? 0 : readType.ordinal();
        this.path = org.geometerplus.fbreader.Paths.cacheDirectory() + File.separator + novelId + "_" + (type == 0 ? 1 : type <= 2 ? 0 : type) + ".bookmark";
        this.handler = new BookmarkHandler(this, Looper.getMainLooper());
    }

    /**
     * Whether the record saved last marks the page shown: same page index, and its chapter id is
     * the one the page's start cursor ("chapterId:element:char") begins with.
     */
    public boolean isSameBookmark(int pageIndex, String startCursor, String endCursor) {
        Item record = source.record;
        if (record == null || record.count != pageIndex || startCursor == null) {
            return false;
        }
        String chapterId = record.getNote();
        return chapterId != null && startCursor.startsWith(chapterId + ":");
    }

    /** Writes the record as the book's current one. */
    public void submit(Item record) {
        save(record);
    }

    /** Drops the record if it is the one saved: the file is written with no record. */
    public void clear(Item record) {
        Item saved = source.record;
        if (saved == null || record == null || sameText(saved.getNote(), record.getNote()) && saved.count == record.count) {
            save(null);
        }
    }

    public static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public synchronized void save(Item record) {
        source = new Source(record);
        Runnable task = new FileSaveTask(this);
        if (status == ProcessState.PROCESSING) {
            pendingTasks.add(task);
            return;
        }
        status = ProcessState.PROCESSING;
        new Thread(task, "bookmark_task").start();
    }

    /** What FileSaveTask writes: the book's bookmark list (ReaderManager.loadBookmark reads it), empty for a cleared record. */
    public static final class Source {
        public final Item record;

        public Source(Item record) {
            this.record = record;
        }

        public Source getPayload() {
            return this;
        }

        public byte[] toBytes() {
            ItemListBuilder list = ItemListBuilder.create();
            list.items = record == null ? java.util.Collections.<Item>emptyList() : java.util.Collections.singletonList(record);
            return list.buildPartial().toByteArray();
        }
    }
}
