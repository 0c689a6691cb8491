/*
 * Handles the add-to-shelf button on a novel detail page. A click that
 * StatsReporter2.isDoubleClick(500L) flags is ignored. Otherwise the click is reported and then
 * either opens the bookshelf tab for a book already on the shelf or builds a BookInfo from the
 * button record. That book is added to the shelf, a success dialog is shown, a bus event is posted
 * and the optional listener is notified. onFirstShow reports the button's display, judging shelf
 * membership through the shelf manager.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailAddToShelfViewLarge;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;

public class NovelShelfAddListener2 implements AddToShelfListener {
    public MarkerInterface2 listener;

    public NovelShelfAddListener2(MarkerInterface2 listener2) {
        this.listener = listener2;
    }

    @Override // com.lanmelor.AddToShelfListener
    public void onAddToShelfClick(BookDetailInfo detailInfo) {
        if (!StatsReporter2.isDoubleClick(500L)) {
            // The add-to-shelf button record the page's bridge builds (button type 1); its
            // freeSpace is the book's gid. An empty gid ends the click here, with nothing reported
            // or added.
            MetadataRecord metadata = detailInfo == null ? null : (MetadataRecord) detailInfo.primaryButton;
            if (metadata != null && !TextUtils.isEmpty(metadata.freeSpace)) {
                // The action label follows the record's isInShelf: "detail_goToShelf" when already
                // on the shelf, otherwise "detail_add".
                NovelShelfUtils.reportGenuineSave(metadata.parentPath, "click", "detail", Boolean.TRUE.equals(metadata.isInShelf) ? "detail_goToShelf" : "detail_add", detailInfo.fromAction, metadata.freeSpace, detailInfo.channel, detailInfo.extra);
                // fromAction is cast to String, so a value of any other type throws
                // ClassCastException here.
                String sourceTag = (String) detailInfo.fromAction;
                // True when fromAction is empty or matches none of the four listed source tags; it
                // selects the success-dialog variant below.
                boolean isFeedAddToShelf = TextUtils.isEmpty(sourceTag) || (!"feedtabnovel".equals(sourceTag) && !"feednovelna_shelf".equals(sourceTag) && !"feednovelna_top".equals(sourceTag) && !"feednovelna_tuijian".equals(sourceTag));
                if (Boolean.TRUE.equals(metadata.isInShelf)) {
                    NovelHomeActivity.openBookshelf(AppEnvironment.getContext(), "detail", NovelHomeActivity.Tab.BOOKSHELF);
                } else {
                    BookInfo book = new BookInfo();
                    // The gid serves both as the book's name and, after
                    // NovelUtility.parseLongSafe, as its numeric id.
                    book.name = metadata.freeSpace;
                    book.id = NovelUtility.parseLongSafe(metadata.freeSpace);
                    book.size = StringUtils3.concat(new StringBuilder(), metadata.sizeBytes, "");
                    // The second argument is 2 when extra is non-empty and not "1", otherwise 1;
                    // e.g. extra "3" gives 2, while extra null or "1" gives 1.
                    BlurUtils.addToShelf(book, (!TextUtils.isEmpty(detailInfo.extra) && !"1".equals(detailInfo.extra)) ? 2 : 1);
                    BookShelfDialogs.showAddToShelfSuccessDialog(isFeedAddToShelf);
                    NovelShelfUtils.postBusEvent(new NullListener());
                    // The listener is optional; when it is set, it is cast to the detail
                    // activity's AddToShelfCallback, so only that implementation of
                    // MarkerInterface2 works here.
                    if (this.listener != null) {
                        ((DiscoveryNovelDetailActivity.AddToShelfCallback) this.listener).onShelfAdded();
                    }
                }
            }
        }
    }

    @Override // com.lanmelor.AddToShelfListener
    public void onFirstShow(BookDetailInfo detailInfo) {
        // Stays 0 when the gid is empty or fails to parse, and that 0 is what the shelf manager is
        // asked about.
        long bookId = 0;
        MetadataRecord metadata = detailInfo == null ? null : (MetadataRecord) detailInfo.primaryButton;
        if (metadata != null) {
            NovelBookShelfManager manager = NovelBookShelfManager.getInstance(AppEnvironment.getContext());
            if (!TextUtils.isEmpty(metadata.freeSpace)) {
                try {
                    // A non-numeric gid such as "abc" makes Long.valueOf throw
                    // NumberFormatException, which is caught and logged below.
                    bookId = Long.valueOf(metadata.freeSpace).longValue();
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }
            // Shelf state here comes from the shelf manager, while the click path uses
            // the record's isInShelf.
            NovelShelfUtils.reportGenuineSave(metadata.parentPath, "show", "detail", manager.isOnShelf(bookId) ? "detail_goToShelf" : "detail_add", detailInfo.fromAction, metadata.freeSpace, detailInfo.channel, detailInfo.extra);
        }
    }
}
