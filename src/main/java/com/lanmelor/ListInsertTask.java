/*
 * Inserts one chapter's page items into the adapter list. It removes that chapter's placeholders,
 * gives up if the chapter is already present, inserts at the computed position and notifies the
 * adapter. If a target chapter is set and found, it then posts a ReaderRefreshTask2 with that
 * chapter's page index to the reader view.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import app.reader.list.LiteReaderRcvAdapter;
import reader.model.PageItem;

public class ListInsertTask implements Runnable {
    public final LiteReaderRcvAdapter adapter;
    public final List items;
    public final ChapterEntry target;

    public ListInsertTask(LiteReaderRcvAdapter adapter, List items, ChapterEntry target) {
        this.adapter = adapter;
        this.items = items;
        this.target = target;
    }

    @Override
    public void run() {
        // The first item's chapterIndex stands for the whole batch, so items must be non-empty; an
        // empty list throws IndexOutOfBoundsException.
        int index = ((PageItem) items.get(0)).chapterIndex;
        LiteReaderRcvAdapter.removeChapterPlaceholders(adapter, index);

        if (adapter.containsReadyChapter(index)) {
            ReaderLog.debugWithTag("LiteReaderRcvAdapter", "addListData return because chapter index:" + index + " is exist");
            return;
        }

        int position = adapter.findInsertIndex((PageItem) items.get(0));

        ReaderLog.debugWithTag("LiteReaderRcvAdapter",
                new StringBuilder("addListData").append(position).append("-").append(((PageItem) items.get(0)).chapterIndex)
                        .append("-").append(((PageItem) items.get(0)).title).append("-").append(items.size()).toString());

        // addAll accepts positions 0 through size inclusive; any other position, or a null list,
        // drops the batch without inserting it.
        if (adapter.items == null || position < 0 || position > adapter.items.size()) {
            return;
        }

        adapter.items.addAll(position, items);
        adapter.notifyItemRangeInserted(position, items.size());

        // Before the list has made any row, the whole data set is laid out again.
        if (!adapter.created) {
            adapter.notifyDataSetChanged();
        }

        if (target != null && target.chapter != null) {
            // The page index is range-checked against getItemCount so that ReaderRefreshTask2 gets
            // a valid position.
            int indexOf = adapter.findPageIndex(target.chapter);
            if (indexOf >= 0 && indexOf < adapter.getItemCount()) {
                LiteReaderView readerView = target.callback.pageListener.readerView;
                readerView.post(new ReaderRefreshTask2(target, indexOf));
            }
        }
    }
}
