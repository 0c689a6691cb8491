package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the SDK's "back to the read position" chip of the listen screen: a text label,
 * hidden again when tapped (refreshPosition).
 */
public class GlobalTtsReadCurrentPositionView extends TextView {
    public GlobalTtsReadCurrentPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubText(String text) {
        setText(text);
    }

    /** After delayMs the chip is shown (show true) or hidden. */
    public void showDelayed(int delayMs, final boolean show) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(show ? VISIBLE : GONE);
            }
        }, delayMs);
    }

    public void refreshPosition() {
        setVisibility(GONE);
    }
}
