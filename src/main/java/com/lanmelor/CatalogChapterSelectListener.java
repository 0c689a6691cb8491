package com.lanmelor;

import com.baidu.searchbox.reader.view.BMenuView;

import app.reader.presenter.ReaderPresenter;

/**
 * A chapter tapped in the reader's contents panel: the menu hides (the reader's "menu_hide"
 * action, as a bookmark tap hides it) and the reader moves to that chapter, whose position the
 * presenter then records for the open book.
 */
public class CatalogChapterSelectListener implements BMenuView.ChapterSelectListener {
    public final MenuHost host;

    public CatalogChapterSelectListener(MenuHost host) {
        this.host = host;
    }

    @Override
    public void onChapterSelected(int position) {
        ReaderPresenter presenter = host.readerPresenter;
        if (presenter == null) {
            return;
        }
        BaseTask hide = presenter.handlers.get("menu_hide");
        if (hide != null) {
            hide.run();
        }
        presenter.moveToChapter(position, null);
        presenter.updateChapterPosition(position, null);
    }
}
