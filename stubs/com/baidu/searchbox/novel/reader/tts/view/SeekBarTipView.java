package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the SDK's seek bar tip: a text label that follows the bar's progress. */
public class SeekBarTipView extends TextView {
    public int progress;
    public int max;

    public SeekBarTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        View parent = (View) getParent();
        if (parent != null && max > 0) {
            float room = parent.getWidth() - getWidth();
            setTranslationX(room * progress / max);
        }
    }

    public void setTipText(String text) {
        setText(text);
    }
}
