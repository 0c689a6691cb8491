/*
 * Inserts one page item into the adapter's list and notifies the adapter, moving ad pages so they
 * sit right after their chapter's ready page. When asked, and only for items with an empty chapter
 * id, it then removes book-recommendation items directly next to the insertion point.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.reader.list.LiteReaderRcvAdapter;
import reader.model.ChapterComponent;
import reader.model.PageItem;

public class AddItemRunnable implements Runnable {

    public final LiteReaderRcvAdapter adapter;

    public final PageItem item;

    public final int position;

    public final boolean removeRecommend;

    public AddItemRunnable(LiteReaderRcvAdapter rcvAdapter, PageItem rcvItem, int position, boolean isNeedRemoveRecommend) {
        adapter = rcvAdapter;
        item = rcvItem;
        this.position = position;
        removeRecommend = isNeedRemoveRecommend;
    }
    @Override
    public void run() {
        ReaderLog.d("LiteReaderRcvAdapter", StringUtils3.newBuilder("addItemData")
                .append(item.chapterId).append("-")
                .append(item.pageIndex).append("-")
                .append(position).toString());
        // A position equal to the list size appends; anything outside 0..size is dropped without a
        // change or a notification.
        if (adapter.items == null || position < 0 || position > adapter.items.size()) {
            return;
        }
        int tmpInsertPos = position;
        // Ads are placed directly after the item they belong to
        if (!TextUtils.isEmpty(item.chapterId) &&
                item.type == ChapterComponent.AD) {
            final PageItem itemBefore = adapter.findReadyPage(item.chapterIndex);
            final int ibIndex = adapter.findPageIndex(itemBefore);
            // Ads only move backward: with the ready page at index 3 and a position of 7, the ad
            // goes to index 4, while a position of 4 or less is kept.
            if (position > ibIndex + 1) {
                tmpInsertPos = ibIndex + 1;
            }
        }
        adapter.items.add(tmpInsertPos, item);
        final int finalInsertPos = tmpInsertPos;
        adapter.notifyItemInserted(tmpInsertPos);
        ReaderLog.d("LiteReaderRcvAdapter", "notifyItemInserted" + finalInsertPos);

        if (removeRecommend) {
            if (TextUtils.isEmpty(item.chapterId)) {
                // The ad branch cannot have run for an empty chapterId, so position is the index
                // where the item landed.
                int p = position;
                if (adapter.items != null && adapter.items.size() > 0) {
                    int sz = adapter.items.size();
                    if (p > 0 && p < sz) {
                        // The following neighbour is checked and removed first, so removing it
                        // does not shift index p-1.
                        if (p + 1 < sz) {
                            PageItem item1 = adapter.items.get(p + 1);
                            if (item1 != null) {
                                if (item1.type == ChapterComponent.BOOKS_RECOMMEND) {
                                    adapter.items.remove(p + 1);
                                    adapter.notifyItemRemoved(p + 1);
                                }
                            }
                        }
                        p--;
                        // Index 0 is never examined, so a recommendation at the head of the list
                        // stays.
                        if (p > 0) {
                            PageItem item2 = adapter.items.get(p);
                            if (item2 != null) {
                                if (item2.type == ChapterComponent.BOOKS_RECOMMEND) {
                                    adapter.items.remove(p);
                                    adapter.notifyItemRemoved(p);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
