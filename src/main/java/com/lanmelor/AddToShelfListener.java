package com.lanmelor;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailAddToShelfViewLarge;

/** Written from its callers: the listener of the book detail's add-to-shelf view. */
public interface AddToShelfListener extends NovelBookDetailAddToShelfViewLarge.Listener2 {
    /** The view is shown with a book for the first time. */
    void onFirstShow(BookDetailInfo bookInfo);

    /** The user tapped the view. */
    void onAddToShelfClick(BookDetailInfo bookInfo);
}
