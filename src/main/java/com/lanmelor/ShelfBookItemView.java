package com.lanmelor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

/** Shelf book view that can carry a recommend mark until the book is opened. */
public class ShelfBookItemView extends NovelBaseShelfItemView {
    private TimedEntryBase data;
    private boolean recommendMark;

    public ShelfBookItemView(Context context) {
        super(context);
    }

    public ShelfBookItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setData(TimedEntryBase data) {
        this.data = data;
    }

    public boolean isRecommend() {
        return recommendMark;
    }

    public void clearMark() {
        recommendMark = false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void applyButtonBackground() {
    }
}
