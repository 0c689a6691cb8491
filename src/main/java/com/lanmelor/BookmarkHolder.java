package com.lanmelor;

import app.wire.ItemList;

/**
 * The bookmarks of one book as read from its ".bookmark" file.
 */
public class BookmarkHolder {
    public final ItemList bookmarks;

    public BookmarkHolder(ItemList bookmarks) {
        this.bookmarks = bookmarks;
    }
}
