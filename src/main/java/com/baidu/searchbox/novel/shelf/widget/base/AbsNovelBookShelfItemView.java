package com.baidu.searchbox.novel.shelf.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of every shelf row or cell view. */
public abstract class AbsNovelBookShelfItemView extends FrameLayout {
    public AbsNovelBookShelfItemView(Context context) {
        super(context);
    }

    public AbsNovelBookShelfItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AbsNovelBookShelfItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
