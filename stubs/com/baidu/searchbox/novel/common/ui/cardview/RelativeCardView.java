package com.baidu.searchbox.novel.common.ui.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the novel SDK's card view (outside code): a RelativeLayout whose card colour is
 * its background colour.
 */
public class RelativeCardView extends RelativeLayout {

    public RelativeCardView(Context context) {
        super(context);
    }

    public RelativeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
