package com.baidu.searchbox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the SDK's empty-state view: a plain FrameLayout that redraws when told a click result came in. */
public class CommonEmptyView extends FrameLayout {
    public CommonEmptyView(Context context) {
        super(context);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleClickResult() {
        invalidate();
    }
}
