package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stand-in for the SDK's scrolling background of the listen screen: a plain ScrollView. */
public class ScrollDragView extends ScrollView {
    public ScrollDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
