package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * Applies a shelf toggle for one book, looked up by its gid.
 */
public class ChapterShelfCallback extends ValueSetter {
    public final NovelBookShelfTab shelfTab;
    public final BookShelfItemInfo bookItem;

    @Override
    public void setValue(Object newValue) {
        // newValue must be a Boolean. On false, bookId is made non-negative and the book is
        // re-added to the tab, as a record for ContentItemParams and as download info for any
        // other book.
        boolean addToShelf = ((Boolean) newValue).booleanValue();
        LocalBook book = BookDatabase2.getInstance().findBookByGid("" + bookItem.mGid);
        if (addToShelf) {
            BlurUtils.refresh(book);
        } else {
            book.bookId = Math.abs(book.bookId);
            if (book instanceof ContentItemParams) {
                book.deadline = NovelShelfManager.getInstance().getDeadline(book.bookId);
                NovelBookShelfTab.addBookRecord(shelfTab, (ContentItemParams) book);
                return;
            }
            NovelBookShelfTab.addDownloadInfo(shelfTab, (OnlineBookInfo) book);
        }
    }

    public ChapterShelfCallback(NovelBookShelfTab shelfTab, BookShelfItemInfo bookItem) {
        this.shelfTab = shelfTab;
        this.bookItem = bookItem;
    }
}
