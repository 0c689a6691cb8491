package com.lanmelor;

/** Written from its callers. */

public class BuyInfoRequest {
    public final long bookId;
    public final String chapterId;
    public final String source;
    public final int chapterType;
    public final int payType;

    public BuyInfoRequest(long bookId, String chapterId, String source, int chapterType, int payType) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.source = source;
        this.chapterType = chapterType;
        this.payType = payType;
    }

    public void loadSync() {
    }

    public Object callback;
}
