/*
 * Click handler that switches the held bookshelf tab to the RANK category through the static
 * selectCategory call, whatever view was clicked.
 */
package com.lanmelor;

import android.view.View;

import app.novel.shelf.tab.ListCategory;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfTabClickListener4 implements View.OnClickListener {

    public final NovelBookShelfTab presenter;

    public BookShelfTabClickListener4(
            NovelBookShelfTab presenter
    ) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        NovelBookShelfTab.selectCategory(presenter, ListCategory.RANK);
    }
}
