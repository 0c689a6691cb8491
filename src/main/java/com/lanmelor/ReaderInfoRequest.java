package com.lanmelor;

/** Written from its callers. */

public class ReaderInfoRequest {
    public final long bookId;
    public final String chapterId;
    public final String source;
    public final int chapterType;

    public ReaderInfoRequest(long bookId, String chapterId, String source, int chapterType) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.source = source;
        this.chapterType = chapterType;
    }

    public void execute() {
    }

    public Object callback;
}
