package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import app.novel.shelf.tab.ListCategory;

/**
 * The empty shelf's FEMALE entry: any click selects the FEMALE category on the given tab.
 */
public class FemaleEntryClickListener implements View.OnClickListener {
    public final NovelBookShelfTab mTab;

    public FemaleEntryClickListener(NovelBookShelfTab tab) {
        this.mTab = tab;
    }

    @Override
    public void onClick(View v) {
        NovelBookShelfTab.selectCategory(mTab, ListCategory.FEMALE);
    }
}
