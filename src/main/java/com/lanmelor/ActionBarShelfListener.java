package com.lanmelor;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView;

import app.ad.model2.BookInfo;

/**
 * The tap on the reader's action-bar add-to-shelf control: the same as the menu control's
 * (NovelShelfAddListener): enter the shelf when the book is on it, else add it.
 */
public class ActionBarShelfListener implements NovelAddToBookShelfActionBarView.ShelfActionListener {
    @Override
    public void onShelfClick(boolean inShelf, BookInfo book) {
        new NovelShelfAddListener().onShelfClick(inShelf, book);
    }
}
