/*
 * Selects the given position in a CatalogView's chapter list and invalidates the list so it
 * redraws; as a Runnable it can be posted to run later.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogView;

public class SelectCatalogItemRunnable implements Runnable {
    public final CatalogView view;
    public final int position;

    public SelectCatalogItemRunnable(CatalogView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override public void run() {
        view.chapterList.setSelection(position);
        view.chapterList.invalidate();
    }
}
