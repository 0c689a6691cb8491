package com.lanmelor;

/** Written from its callers. */

public interface MenuItemClickHandler {
    default void handleTagAction(app.novel.bookshelf.ReaderMenuManager arg0, String arg1) {
    }

    default void onMenuItemClick(app.ad.model2.BookInfo arg0) {
    }

}
