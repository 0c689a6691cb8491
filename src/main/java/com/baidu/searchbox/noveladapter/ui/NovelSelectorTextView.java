/*
 * Provides SelectorTextView behavior unchanged under the EmptyMarker2 interface. Each constructor
 * passes its arguments straight to the matching super constructor.
 */
package com.baidu.searchbox.noveladapter.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.ui.SelectorTextView;
import com.lanmelor.EmptyMarker2;

public class NovelSelectorTextView extends SelectorTextView implements EmptyMarker2 {
    public NovelSelectorTextView(Context context) {
        super(context);
    }

    public NovelSelectorTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NovelSelectorTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
