package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The pay panel's content area, whose height PayContainerView animates ("viewHeight") when it
 * switches between the single- and multi-chapter pages.
 */
public class PayContentView extends FrameLayout {

    public PayContentView(Context context) {
        this(context, null);
    }

    public PayContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public int getViewHeight() {
        return getHeight();
    }
}
