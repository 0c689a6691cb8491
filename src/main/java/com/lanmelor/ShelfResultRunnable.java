package com.lanmelor;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;

/**
 * Runs after a shelf button click has been handled: the button label is set again from the
 * book's shelf state as it is now.
 */
public class ShelfResultRunnable implements Runnable {
    public final NovelAddToBookShelfActionBarView view;
    /** Whether the book was on the shelf before the click. */
    public final boolean wasInShelf;

    public ShelfResultRunnable(NovelAddToBookShelfActionBarView view, boolean wasInShelf) {
        this.view = view;
        this.wasInShelf = wasInShelf;
    }

    @Override
    public void run() {
        view.setBook(NovelAddToBookShelfActionBarView.getBook(view));
    }
}
