package com.lanmelor;

/** Posted when the chapter comments changed (a comment was written), so open comment views reload. */
public class CommentEvent {
    public String bookId;

    public CommentEvent(String bookId) {
        this.bookId = bookId;
    }
}
