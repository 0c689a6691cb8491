package com.lanmelor;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailAddToShelfViewLarge;

/**
 * A shelf event for the book a detail page shows: the page's add-to-shelf button is bound again
 * with the book's detail info.
 */
public class AddToShelfEventHandler implements Callback3 {
    public final NovelBookDetailAddToShelfViewLarge view;
    public final BookDetailInfo bookInfo;

    public AddToShelfEventHandler(NovelBookDetailAddToShelfViewLarge view, BookDetailInfo bookInfo) {
        this.view = view;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onEvent(Object event) {
        view.bindData(bookInfo);
    }
}
