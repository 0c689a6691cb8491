package com.lanmelor;

import com.baidu.searchbox.novel.shelf.widget.NovelShelfListHeadView;

/**
 * Wraps a head view so the static NovelShelfListHeadView.runDeferred call on it can be passed
 * anywhere a Runnable is accepted.
 */
public class ShelfHeadRunnable implements Runnable {
    public final NovelShelfListHeadView view;

    public ShelfHeadRunnable(NovelShelfListHeadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        NovelShelfListHeadView.runDeferred(view);
    }
}
