package com.baidu.searchbox.novel.shelf.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanmelor.ShelfItemData;
import com.lanmelor.TimedEntryBase;

/** A shelf item view bound to one shelf entry; clicks go to its {@link OnShelfItemClickListener}. */
public abstract class NovelBaseShelfItemView extends AbsNovelBookShelfItemView
        implements View.OnClickListener, View.OnLongClickListener {

    /** Receives clicks and long clicks (edit) on a shelf item. */
    public interface OnShelfItemClickListener {
        void onItemClick(NovelBaseShelfItemView itemView, ShelfItemData item);

        void onItemEdit(NovelBaseShelfItemView itemView, ShelfItemData item);
    }

    /** The view that carries the item's background; may be null. */
    public View containerView;

    public NovelBaseShelfItemView(Context context) {
        super(context);
    }

    public NovelBaseShelfItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NovelBaseShelfItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public abstract void setData(TimedEntryBase data);

    public abstract void applyButtonBackground();
}
