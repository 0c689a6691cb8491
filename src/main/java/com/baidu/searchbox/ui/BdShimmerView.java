package com.baidu.searchbox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanmelor.ColorResolver;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ShimmerCallback;

/**
 * A loading placeholder whose colour follows the night mode: while attached, a night-mode switch
 * reaches it through {@link ShimmerCallback}.
 */
public class BdShimmerView extends FrameLayout {

    public BdShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateShimmer();
    }

    /** Paints the placeholder in the current mode's colour. */
    public void updateShimmer() {
        setBackgroundColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC34));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NovelUtils4.setAttachListener(this, new ShimmerCallback(this));
        updateShimmer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NovelUtils4.syncView(this);
    }
}
