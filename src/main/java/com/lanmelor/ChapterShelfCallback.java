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
        // newValue must be a Boolean. True refreshes the shelf; on false, id is made non-negative
        // and the book is opened from the tab, as a local book for a BookRecord and in the novel
        // reader for any other book.
        boolean addToShelf = ((Boolean) newValue).booleanValue();
        LocalBook book = BookDatabase2.getInstance().findBookByGid("" + bookItem.mGid);
        if (addToShelf) {
            NovelBookShelfTab.refreshShelfOf(shelfTab);
        } else {
            book.id = Math.abs(book.id);
            if (book instanceof BookRecord) {
                book.deadline = NovelShelfManager.getInstance().getDeadline(book.bookId);
                NovelBookShelfTab.openLocalBookOf(shelfTab, (BookRecord) book);
                return;
            }
            NovelBookShelfTab.openNovelReaderOf(shelfTab, book);
        }
    }

    public ChapterShelfCallback(NovelBookShelfTab shelfTab, BookShelfItemInfo bookItem) {
        this.shelfTab = shelfTab;
        this.bookItem = bookItem;
    }
}
