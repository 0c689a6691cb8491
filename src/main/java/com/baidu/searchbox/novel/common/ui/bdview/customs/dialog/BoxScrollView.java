/*
 * A ScrollView that measures itself no larger than its first child's content, an optional
 * maxHeight, and a screen-based limit. onMeasure measures the children first, then shrinks the
 * height and width in turn. It finally clamps the height to getLimitHeight, which subtracts the
 * dialog's margins, title and button heights from the screen height. It expects at least one child
 * at index 0.
 */
package com.baidu.searchbox.novel.common.ui.bdview.customs.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.novelaarmerge.R;

public class BoxScrollView extends ScrollView {

    /**
     * Any value of zero or less means there is no extra height cap.
     */
    public int maxHeight = -1;

    public BoxScrollView(Context context) {
        super(context);
    }

    public BoxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: 1920 px tall screen, margin 20, title 50, buttons 50 gives 1920 − 40 − 50 − 50 =
     * 1780. In landscape the smaller of widthPixels and heightPixels is used.
     */
    private int getLimitHeight() {
        int maxLimitHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            maxLimitHeight = Math.min(maxLimitHeight, screenWidth);
        }
        return maxLimitHeight - (getContext().getResources().getDimensionPixelSize(R.dimen.dialog_message_margin_bottom) * 2) -
                getContext().getResources().getDimensionPixelSize(R.dimen.dialog_title_height)
                - getContext().getResources().getDimensionPixelSize(R.dimen.dialog_btns_height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Need super
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever their mode. For example, a spec of 2000 with maxHeight
        // 800, content 500 and a limit of 1780 gives 500.
        int childHeight = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (maxHeight > 0) {
            childHeight = Math.min(childHeight, maxHeight);
        }

        // Measure the content view
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Get the content view's measured size
        int contentHeight = getChildAt(0).getMeasuredHeight();
        int contentWidth = getChildAt(0).getMeasuredWidth();

        // Shrink to the content height
        childHeight = contentHeight > 0 ? Math.min(contentHeight, childHeight) : childHeight;

        // Shrink to the content width
        childWidth = contentWidth > 0 ? Math.min(contentWidth, childWidth) : childWidth;

        // getLimitHeight is called twice here; the smaller of the limit and the shrunk height
        // becomes the final height.
        int resultHeight = getLimitHeight() < childHeight ? getLimitHeight() : childHeight;
        // Lastly, make the measurement official
        setMeasuredDimension(childWidth, resultHeight);
    }

    public void setMaxHeight(int maxHeight) {
        // Takes effect on the next measure pass; this method does not request a new layout.
        this.maxHeight = maxHeight;
    }
}
