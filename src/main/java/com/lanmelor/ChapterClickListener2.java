/*
 * On each click, passes the view and the fixed row position to the listener that
 * CatalogChapterAdapter.getListener returns for the adapter, and does nothing when that listener
 * is null.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogChapterAdapter;

public class ChapterClickListener2 implements View.OnClickListener {

    public final CatalogChapterAdapter adapter;
    public final int position;

    public ChapterClickListener2(CatalogChapterAdapter catalogChapterAdapter, int position) {
        this.adapter = catalogChapterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (CatalogChapterAdapter.getListener(adapter) != null) {
            CatalogChapterAdapter.getListener(adapter).onItemClick(view, position);
        }
    }
}
