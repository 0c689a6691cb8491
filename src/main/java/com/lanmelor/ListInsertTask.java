package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import app.reader.list.LiteReaderRcvAdapter;
import reader.model.PageItem;

/**
 * items must be non-empty. Its first PageItem's index identifies the chapter being inserted.
 */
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
        int index = ((PageItem) items.get(0)).index;
        LiteReaderRcvAdapter.markIndex(adapter, index);

        // The same chapter index is never inserted twice.
        if (adapter.hasIndex(index)) {
            AppLog2.debug("LiteReaderRcvAdapter", "addListData return because chapter index:" + index + " is exist");
            return;
        }

        int position = adapter.findInsertPosition((PageItem) items.get(0));

        AppLog2.debug("LiteReaderRcvAdapter",
                new StringBuilder("addListData").append(position).append("-").append(((PageItem) items.get(0)).index)
                        .append("-").append(((PageItem) items.get(0)).title).append("-").append(items.size()).toString());

        // A position equal to the list size appends, and anything outside 0..size is dropped.
        if (adapter.items == null || position < 0 || position > adapter.items.size()) {
            return;
        }

        adapter.items.addAll(position, items);
        // Notified after addAll so the adapter's data and the RecyclerView agree.
        adapter.notifyItemRangeInserted(position, items.size());

        if (!adapter.enabled) {
            adapter.prepareLayout();
            adapter.invalidateCache();
            adapter.refreshView();
        }

        // The refresh is posted so it runs after the insertion has been handled.
        if (target != null && target.chapter != null) {
            int indexOf = LiteReaderView.getAdapter(target.holder.reader.view).indexOf(target.chapter);
            if (indexOf >= 0 && indexOf < LiteReaderView.getAdapter(target.holder.reader.view).getItemCount()) {
                LiteReaderView.getRecyclerView(target.holder.reader.view).post(new ReaderRefreshTask2(target, indexOf));
            }
        }
    }
}
