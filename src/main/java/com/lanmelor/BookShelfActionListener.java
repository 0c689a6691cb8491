/*
 * Implements Callback3 so that each callback resets the held action bar view's book to whatever
 * NovelAddToBookShelfActionBarView.getBook returns for that same view.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;

/**
 * bookshelf action bar listener
 */
public class BookShelfActionListener implements Callback3 {

    public final NovelAddToBookShelfActionBarView view;

    public BookShelfActionListener(NovelAddToBookShelfActionBarView view) {
        this.view = view;
    }

    @Override
    public void onCallback(Object o) {
        PlaceholderImpl history = (PlaceholderImpl) o;
        view.setBook(NovelAddToBookShelfActionBarView.getBook(view));
    }
}
