package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLargeExitTop;

/** The exit-top twin of StartReadClickBinder. */
public class ExitTopStartReadClickBinder implements Runnable {
    public final NovelBookDetailStartReadViewLargeExitTop view;
    public final BookDetailInfo bookInfo;

    public ExitTopStartReadClickBinder(NovelBookDetailStartReadViewLargeExitTop v, BookDetailInfo info) {
        this.view = v;
        this.bookInfo = info;
    }

    @Override
    public void run() {
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; a null listener ignores the click. Any listener must be an
                // ExitTopStartReadListener, as the view's first-show report casts it.
                NovelBookDetailStartReadViewLargeExitTop.Listener2 listener = view.listener;
                if (listener != null) {
                    ((ExitTopStartReadListener) listener).onStartReadClick(bookInfo);
                }
            }
        });
    }
}
