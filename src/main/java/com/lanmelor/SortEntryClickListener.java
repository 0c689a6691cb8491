package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import app.novel.shelf.tab.ListCategory;

/**
 * The empty shelf's SORT entry: any click selects the SORT category on the given tab.
 */
public class SortEntryClickListener implements View.OnClickListener {
    public final NovelBookShelfTab mTab;

    public SortEntryClickListener(NovelBookShelfTab tab) {
        this.mTab = tab;
    }

    @Override
    public void onClick(View v) {
        NovelBookShelfTab.selectCategory(mTab, ListCategory.SORT);
    }
}
