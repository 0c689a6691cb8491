/*
 * Runnable that works only through the adapter's items and helpers. It collects the distinct
 * chapter indexes and one ready page per chapter. It then locates the first and last
 * BOOKS_RECOMMEND items within that chapter order and asks the adapter to insert recommendation
 * pages every recommendBookCount positions before the first and after the last.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.reader.list.LiteReaderRcvAdapter;
import reader.model.ChapterComponent;
import reader.model.PageItem;

/**
 * Reorders recommendation pages in the adapter in steps of recommendBookCount, around the first and last
 * BOOKS_RECOMMEND items.
 */
public class RecommendRefresher implements Runnable {
    public final LiteReaderRcvAdapter recommendManager;

    public RecommendRefresher(LiteReaderRcvAdapter adapter) {
        this.recommendManager = adapter;
    }

    @Override // java.lang.Runnable
    public void run() {
        List<PageItem> currentRecommendList;
        int lastFirstIndex;
        int lastLastIndex;
        // Does nothing for an empty list or a non-positive recommendBookCount; a count of 0 would also
        // make the step loop below run forever.
        if (this.recommendManager.items != null && this.recommendManager.items.size() != 0 && this.recommendManager.recommendBookCount > 0) {
            List<Integer> currentRecommendIds = null;
            if (this.recommendManager.items != null && this.recommendManager.items.size() != 0) {
                currentRecommendIds = new ArrayList<>();
                Iterator it = this.recommendManager.items.iterator();
                while (it.hasNext()) {
                    PageItem pageItem = (PageItem) it.next();
                    // Each chapter index is kept once, in order of first appearance; null items are
                    // skipped.
                    if (pageItem != null && !currentRecommendIds.contains(pageItem.chapterIndex)) {
                        currentRecommendIds.add(Integer.valueOf(pageItem.chapterIndex));
                    }
                }
            }
            if (this.recommendManager.items == null || currentRecommendIds == null || currentRecommendIds.size() <= 0) {
                currentRecommendList = null;
            } else {
                currentRecommendList = new ArrayList<>();
                for (int i = 0; i < currentRecommendIds.size(); i++) {
                    // Each chapter's last Ready page; chapters without one are dropped, so this list
                    // can be shorter than the id list.
                    PageItem pageItem2 = this.recommendManager.findReadyPage(currentRecommendIds.get(i).intValue());
                    if (pageItem2 != null) {
                        currentRecommendList.add(pageItem2);
                    }
                }
            }
            if (this.recommendManager.items == null || this.recommendManager.items.size() == 0 || currentRecommendIds == null || currentRecommendIds.size() == 0) {
                lastFirstIndex = -1;
            } else {
                // Scans forward for the first BOOKS_RECOMMEND item and turns its chapter index
                // into a position in currentRecommendIds through indexOfValue; with no such item
                // the result stays -1.
                int lastFirstIndex2 = -1;
                int i2 = 0;
                while (true) {
                    if (i2 >= this.recommendManager.items.size()) {
                        break;
                    } else if (this.recommendManager.items.get(i2).state == ChapterComponent.BOOKS_RECOMMEND) {
                        lastFirstIndex2 = this.recommendManager.indexOfValue(currentRecommendIds, this.recommendManager.items.get(i2).chapterIndex);
                        break;
                    } else {
                        i2++;
                    }
                }
                lastFirstIndex = lastFirstIndex2;
            }
            if (this.recommendManager.items == null || this.recommendManager.items.size() == 0 || currentRecommendIds == null || currentRecommendIds.size() == 0) {
                lastLastIndex = -1;
            } else {
                // Same conversion for the last BOOKS_RECOMMEND item, scanning backward from the
                // end.
                lastLastIndex = -1;
                int i3 = this.recommendManager.items.size() - 1;
                while (true) {
                    if (i3 < 0) {
                        break;
                    } else if (this.recommendManager.items.get(i3).state == ChapterComponent.BOOKS_RECOMMEND) {
                        lastLastIndex = this.recommendManager.indexOfValue(currentRecommendIds, this.recommendManager.items.get(i3).chapterIndex);
                        break;
                    } else {
                        i3--;
                    }
                }
            }
            // Clamping turns -1 from the scans into 0, so from here it cannot be told apart from a
            // recommend item at position 0.
            int firstIndex = Math.max(0, lastFirstIndex);
            int lastIndex = Math.max(0, lastLastIndex);
            if (currentRecommendIds != null && currentRecommendIds.size() > 0) {
                // With fewer distinct chapters than recommendBookCount, only the single insert in
                // the else branch can happen.
                if (currentRecommendIds.size() >= this.recommendManager.recommendBookCount) {
                    if (!(currentRecommendList == null || currentRecommendList.size() <= 0 || firstIndex < this.recommendManager.recommendBookCount)) {
                        // Walks back from the first recommend position in steps of
                        // recommendBookCount and inserts at each non-negative position. With a
                        // count of 3 and firstIndex 7, it inserts after 4 and 1 and stops at -2.
                        while (true) {
                            firstIndex -= this.recommendManager.recommendBookCount;
                            if (firstIndex < 0) {
                                break;
                            } else {
                                this.recommendManager.insertRecommendsAfter(currentRecommendList, firstIndex);
                            }
                        }
                    }
                    if (currentRecommendList != null && currentRecommendList.size() >= this.recommendManager.recommendBookCount) {
                        // A last recommend position at the final page leaves nothing after it, so
                        // the run ends.
                        if (lastIndex == currentRecommendList.size() - 1) {
                            return;
                        }
                        // Moving 0 to -1 makes the forward steps for a count of 3 land on 2, 5, 8
                        // rather than 3, 6, 9.
                        if (lastIndex == 0) {
                            lastIndex--;
                        }
                        // When at least recommendBookCount pages follow lastIndex, an insert is
                        // made every count positions: with 10 pages, a count of 3 and lastIndex 4,
                        // that is position 7 only. Otherwise one insertBookRecommendPages call at
                        // lastIndex covers the short tail.
                        if ((currentRecommendList.size() - 1) - lastIndex >= this.recommendManager.recommendBookCount) {
                            for (int i4 = lastIndex + this.recommendManager.recommendBookCount; i4 < currentRecommendList.size(); i4 += this.recommendManager.recommendBookCount) {
                                this.recommendManager.insertRecommendsAfter(currentRecommendList, i4);
                            }
                        } else {
                            LiteReaderRcvAdapter.insertBookRecommendPages(this.recommendManager, currentRecommendList, lastIndex);
                        }
                    }
                } else if (this.recommendManager.shouldShowAdForList(currentRecommendList)) {
                    LiteReaderRcvAdapter.insertBookRecommendPages(this.recommendManager, currentRecommendList, lastIndex);
                }
            }
        }
    }
}
