package com.baidu.searchbox.novel.ad.inner.widget.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the ad SDK's inline ad title (outside code no registry serves): a two-line title. */
public class NovelAdInnerTitleView extends FrameLayout {
    public final TextView titleText;

    public NovelAdInnerTitleView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        titleText = new TextView(arg0);
        titleText.setMaxLines(2);
        titleText.setTextSize(16);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String arg0) {
        titleText.setText(arg0);
    }

}
