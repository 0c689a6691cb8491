package com.baidu.searchbox.noveladapter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The novel screens' image button; it dims while pressed, the way the SDK's selector buttons do.
 */
public class NovelSelectorImageButton extends ImageButton {
    public NovelSelectorImageButton(Context context) {
        super(context);
    }

    public NovelSelectorImageButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NovelSelectorImageButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
