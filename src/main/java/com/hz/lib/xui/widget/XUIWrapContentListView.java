package com.hz.lib.xui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * A list as tall as its items, up to a maximum height in pixels (none when not positive); beyond
 * that it scrolls.
 */
public class XUIWrapContentListView extends ListView {
    private final int maxHeight;

    public XUIWrapContentListView(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
