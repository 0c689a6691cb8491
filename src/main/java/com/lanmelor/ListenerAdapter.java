/*
 * Adapts a book-list change callback by handing each new list, together with the stored recommend
 * listener, to BookListNotifier.notifyRecommend.
 */
package com.lanmelor;

import java.util.List;

public final class ListenerAdapter implements BookListCallback {
    public final MediaStats.RecommendListener listener;

    public ListenerAdapter(MediaStats.RecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(List<BookListItem> books) {
        BookListNotifier.notifyRecommend(books, listener);
    }
}
