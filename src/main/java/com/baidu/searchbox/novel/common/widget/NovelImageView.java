package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The novel's image view, as the reader's callback hands it to the reader. */
public class NovelImageView extends ImageView {
    public NovelImageView(Context context) {
        super(context);
    }

    public NovelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
