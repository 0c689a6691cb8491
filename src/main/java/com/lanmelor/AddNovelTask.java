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
        NovelBookShelfManager shelf = NovelBookShelfManager.getInstance(AppEnvironment.getContext());
        OnlineBookInfo book = shelf.toBookInfo(this.bookInfo);
        if (book == null) {
            // The reader's book carries no extra JSON (cover, author, source): its record is its
            // id, name and open chapter, an online book (the shelf's update check fills the rest).
            book = new OnlineBookInfo();
            book.id = NovelUtility.parseLongSafe(this.bookInfo.bookId);
            book.novelName = this.bookInfo.novelName == null ? null : this.bookInfo.novelName.toString();
            book.cid = this.bookInfo.chapterId;
            book.sourceType = 2;
        }
        book.type = 2;
        shelf.addDownload(book, true);
    }
}
