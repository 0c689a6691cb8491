package com.baidu.searchbox.novel.shelf.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import novel.core.reader.business.ad.stat.StatTarget;

/** Base of a shelf row or cell that shows an ad; a click on one of its parts opens the ad. */
public abstract class AbsNovelAdShelfItemView extends AbsNovelBookShelfItemView {
    public AbsNovelAdShelfItemView(Context context) {
        super(context);
    }

    public AbsNovelAdShelfItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Opens the ad and reports the click on the given part (image, title, button...). */
    public abstract void performAdClick(StatTarget clickTarget);
}
