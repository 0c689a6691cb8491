package com.baidu.searchbox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanmelor.ColorResolver;
import com.lanmelor.EmptyViewListener;
import com.lanmelor.NovelUtils4;

/**
 * The empty-state view; while attached, a night-mode switch reaches it through
 * {@link EmptyViewListener} and it repaints in the new mode's colour.
 */
public class CommonEmptyView extends FrameLayout {
    public CommonEmptyView(Context context) {
        super(context);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the current mode's background. */
    public void handleClickResult() {
        setBackgroundColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC9));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NovelUtils4.setAttachListener(this, new EmptyViewListener(this));
        handleClickResult();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NovelUtils4.syncView(this);
    }
}
