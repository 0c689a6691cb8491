package com.lanmelor;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLargeExitTop;

/**
 * The exit-top start-read button's listener: the same click and show handling as the large
 * button's StartReadListener, under the exit-top view's listener type.
 */
public class ExitTopStartReadListener extends StartReadListener
        implements NovelBookDetailStartReadViewLargeExitTop.Listener2 {

    /** The button is shown with a book for the first time. */
    public void onFirstShow(BookDetailInfo info) {
        onStartReadShow(info);
    }
}
