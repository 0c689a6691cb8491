package com.baidu.searchbox.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the host toolbar's comment button with a red tip: a layout that keeps the click
 * listener {@link com.lanmelor.CommentRedTipClickListener} hands a click on to.
 */
public class CommentRedTipLayout extends FrameLayout {
    public View.OnClickListener redTipClickListener;

    public CommentRedTipLayout(Context context) {
        super(context);
    }

    public CommentRedTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static View.OnClickListener getRedTipClickListener(CommentRedTipLayout layout) {
        return layout.redTipClickListener;
    }
}
