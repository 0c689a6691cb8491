/*
 * A runnable that attaches a click handler to the large add-to-shelf view. Each click forwards the
 * bound book details to whatever listener the view holds at that moment.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailAddToShelfViewLarge;

public class AddToShelfClickBinder implements Runnable {
    public final NovelBookDetailAddToShelfViewLarge view;
    public final BookDetailInfo bookInfo;

    public AddToShelfClickBinder(NovelBookDetailAddToShelfViewLarge v, BookDetailInfo info) {
        this.view = v;
        this.bookInfo = info;
    }

    @Override
    public void run() {
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NovelBookDetailAddToShelfViewLarge.Listener2 listener = AddToShelfClickBinder.this.view.listener;
                // The listener is read at click time, not bind time, so a listener assigned after
                // run() still receives clicks. The cast requires it to be an AddToShelfListener,
                // or the click throws ClassCastException.
                if (listener != null) {
                    ((AddToShelfListener) listener).onAddToShelfClick(bookInfo);
                }
            }
        });
    }
}
