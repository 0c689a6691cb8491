package com.lanmelor;

import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;

public class BookShelfClickListener implements Callback3 {
    public final NovelAddToBookShelfView bookShelfView;
    public BookShelfClickListener(NovelAddToBookShelfView bookShelfView) {
        this.bookShelfView = bookShelfView;
    }

    @Override
    public void onResult(Object result) {
        this.bookShelfView.tMOnQĘtMOnQɱĘ(NovelAddToBookShelfView.R2Hj8ěR2Hj8ॷě(this.bookShelfView));
    }
}
