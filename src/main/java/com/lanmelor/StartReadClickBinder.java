/*
 * A runnable that attaches a click handler to the large start-reading view, passing the bound book
 * details to the view's listener on each click.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLarge;

public class StartReadClickBinder implements Runnable {
    public final NovelBookDetailStartReadViewLarge view;
    public final BookDetailInfo bookInfo;

    public StartReadClickBinder(NovelBookDetailStartReadViewLarge v, BookDetailInfo info) {
        this.view = v;
        this.bookInfo = info;
    }

    @Override
    public void run() {
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after run() still
                // applies; with no listener the click does nothing.
                NovelBookDetailStartReadViewLarge.Listener2 listener = view.listener;
                if (listener != null) {
                    listener.onStartReadClick(bookInfo);
                }
            }
        });
    }
}
