package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ad.model2.BookInfo;

/**
 * The reader menu's add-to-shelf control: the action-bar control's view and shelf state, with its
 * tap told through {@link AddToBookShelfListener} (enter the shelf when the book is on it, else add it).
 */
public class NovelAddToBookShelfView extends NovelAddToBookShelfActionBarView {

    public NovelAddToBookShelfView(Context context) {
        super(context);
    }

    public NovelAddToBookShelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public NovelAddToBookShelfView setBook(BookInfo book) {
        super.setBook(book);
        return this;
    }

    public NovelAddToBookShelfView setAddToBookShelfListener(final AddToBookShelfListener listener) {
        setActionListener(listener == null ? null : new ShelfActionListener() {
            @Override
            public void onShelfClick(boolean inShelf, BookInfo book) {
                listener.onShelfClick(inShelf, book);
            }
        });
        return this;
    }

    /** Shows the shelf state of the given book again (after a shelf change). */
    public void updateBookShelfModel(Object book) {
        if (book instanceof BookInfo) {
            setBook((BookInfo) book);
        }
    }

    public static Object getBookShelfModel(NovelAddToBookShelfView view) {
        return view.book;
    }

    /** Told when the add-to-shelf control is tapped: enter the shelf (true) or add the book. */
    public interface AddToBookShelfListener {
        void onShelfClick(boolean arg0, BookInfo arg1);
    }
}
