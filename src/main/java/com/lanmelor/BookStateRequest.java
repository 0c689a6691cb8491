package com.lanmelor;

/** Written from its callers: the request for a book's state, by tag, book id and extra data. */

public class BookStateRequest extends NovelRequest {
    public final String tag;
    public final String bookId;
    public final String extra;

    public BookStateRequest(String tag, String bookId, String extra) {
        this.tag = tag;
        this.bookId = bookId;
        this.extra = extra;
    }
}
