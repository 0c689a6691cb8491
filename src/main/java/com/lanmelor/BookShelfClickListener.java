/*
 * Callback that, on any result, refreshes an add-to-bookshelf view with the model read back from
 * that same view; the result value is ignored.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;

public class BookShelfClickListener implements Callback3 {
    public final NovelAddToBookShelfView bookShelfView;
    public BookShelfClickListener(NovelAddToBookShelfView bookShelfView) {
        this.bookShelfView = bookShelfView;
    }

    @Override
    public void onResult(Object result) {
        this.bookShelfView.updateBookShelfModel(NovelAddToBookShelfView.getBookShelfModel(this.bookShelfView));
    }
}
