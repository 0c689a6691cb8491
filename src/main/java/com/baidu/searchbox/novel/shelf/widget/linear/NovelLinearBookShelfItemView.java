package com.baidu.searchbox.novel.shelf.widget.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;
import com.lanmelor.TimedEntryBase;

/** Shelf row of the linear layout: a book with its download state, update info and progress. */
public class NovelLinearBookShelfItemView extends NovelBaseShelfItemView {
    private TimedEntryBase data;

    public NovelLinearBookShelfItemView(Context context) {
        super(context);
    }

    public NovelLinearBookShelfItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NovelLinearBookShelfItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setData(TimedEntryBase data) {
        this.data = data;
    }

    /** The gid of the bound book, 0 when none is bound. */
    public long getGid() {
        return data != null ? data.mGid : 0L;
    }

    public void refreshState(int state, int downloadStatus) {
        if (data != null) {
            data.downloadState = state;
        }
    }

    public void setItemState(String itemState) {
        if (data != null) {
            data.itemState = itemState;
        }
    }

    public void setItemUpdateInfo(String updateInfo) {
        if (data != null) {
            data.updateInfo = updateInfo;
        }
    }

    public void setProgress(int progress) {
        if (data != null) {
            data.progress = progress;
        }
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
