package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The result tip a refresh header shows when a refresh ends: the result text with an icon before
 * it.
 */
public class HeaderRefreshIndicator extends TextView {

    public HeaderRefreshIndicator(Context context) {
        this(context, null);
    }

    public HeaderRefreshIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    /** Puts the icon, sized width x height at the given left offset, before the text. */
    public void setResultDrawable(Drawable drawable, int left, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(left, 0, left + width, height);
        }
        setCompoundDrawables(drawable, null, null, null);
        setCompoundDrawablePadding(width / 2);
    }
}
