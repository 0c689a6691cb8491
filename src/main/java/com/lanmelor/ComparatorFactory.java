package com.lanmelor;

import java.util.Comparator;

import app.novel.parcel.BookParcel;

/**
 * The book-parcel order of one ComparatorHolder: by title, a missing title first. While the holder
 * is disabled every pair compares equal, so a sort keeps the given order.
 */
public class ComparatorFactory implements Comparator<BookParcel> {
    public final ComparatorHolder holder;

    public ComparatorFactory(ComparatorHolder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(BookParcel a, BookParcel b) {
        if (holder != null && !holder.isEnabled()) {
            return 0;
        }
        String left = a == null ? null : a.title;
        String right = b == null ? null : b.title;
        if (left == null) {
            return right == null ? 0 : -1;
        }
        return right == null ? 1 : left.compareTo(right);
    }
}
