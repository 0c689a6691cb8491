package com.baidu.searchbox.discovery.novel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The reader bottom bar's second text line, which the bar cross-fades with its normal text.
 */
public class LoomingTextView extends TextView {

    public LoomingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
