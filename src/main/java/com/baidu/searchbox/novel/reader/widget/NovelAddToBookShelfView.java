package com.baidu.searchbox.novel.reader.widget;

/** Written from its callers. */

public interface NovelAddToBookShelfView {
    default void updateBookShelfModel(Object arg0) {
    }

    static Object getBookShelfModel(com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView arg0) {
        return null;
    }

    default com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView.SetBook setBook(app.ad.model2.BookInfo arg0) {
        return null;
    }

    public static class SetBook {
        public static void setAddToBookShelfListener(com.lanmelor.NovelShelfAddListener arg0) {
        }

    }

    /** Told when the add-to-shelf control is tapped: enter the shelf (true) or add the book. */
    public interface a {
        void BfwkOQĀBfwkOQबĀ(boolean arg0, app.ad.model2.BookInfo arg1);
    }

}
