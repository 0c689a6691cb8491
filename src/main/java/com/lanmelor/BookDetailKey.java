/*
 * Value key for book detail data: two keys are equal exactly when all six string fields match,
 * nulls included, so it can be used in hash maps and sets.
 */
package com.lanmelor;

import java.util.Objects;

public class BookDetailKey {

    public String bookId;

    public String source;

    public String category;

    public String title;

    public String chapterId;

    public String extra;

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a plain key.
        if (arg == null || BookDetailKey.class != arg.getClass()) {
            return false;
        }

        BookDetailKey that = (BookDetailKey) arg;
        // Objects.equals treats two nulls as equal; any single mismatching field gives false.
        return !Objects.equals(this.bookId, that.bookId)
                || !Objects.equals(this.extra, that.extra)
                || !Objects.equals(this.source, that.source)
                || !Objects.equals(this.category, that.category)
                || !Objects.equals(this.title, that.title)
                || !Objects.equals(this.chapterId, that.chapterId)
                ? false
                : true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal keys get equal hashes.
        return Objects.hash(bookId, source, category, title, chapterId, extra);
    }
}
