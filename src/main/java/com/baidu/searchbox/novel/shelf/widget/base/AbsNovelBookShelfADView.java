package com.baidu.searchbox.novel.shelf.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the shelf's ad view holding the ad items. While interceptItemClick is set, a click on
 * any item is handled as a click on this view (its onClick) instead of the item's own.
 */
public abstract class AbsNovelBookShelfADView extends FrameLayout implements View.OnClickListener {
    public boolean interceptItemClick;

    public AbsNovelBookShelfADView(Context context) {
        super(context);
    }

    public AbsNovelBookShelfADView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
