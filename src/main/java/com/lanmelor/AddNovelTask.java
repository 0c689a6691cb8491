package com.lanmelor;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;

/** Adds the followed book to the shelf, off the UI thread. Written from its callers. */

public class AddNovelTask implements Runnable {
    public final NovelFollowManager manager;

    public final BookInfo bookInfo;

    public final long novelId;

    public AddNovelTask(NovelFollowManager manager, BookInfo bookInfo, long novelId) {
        this.manager = manager;
        this.bookInfo = bookInfo;
        this.novelId = novelId;
    }

    @Override
    public void run() {
        NovelBookShelfManager.getInstance(AppEnvironment.getContext()).addToShelf(this.bookInfo);
    }
}
