package com.lanmelor;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;

/**
 * A shelf event (a book added or downloaded) seen by the reader's add-to-shelf action bar: the
 * button label is set again from the book's shelf state as it is now.
 */
public class ActionBarShelfEventHandler implements Callback3 {
    public final NovelAddToBookShelfActionBarView view;

    public ActionBarShelfEventHandler(NovelAddToBookShelfActionBarView view) {
        this.view = view;
    }

    @Override
    public void onEvent(Object event) {
        view.setBook(NovelAddToBookShelfActionBarView.getBook(view));
    }
}
