package com.baidu.searchbox.novel.ad.inner.widget.sub;

/** Written from its callers. */

public class NovelAdInnerTitleView extends android.widget.FrameLayout {
    public NovelAdInnerTitleView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setTitle(String arg0) {
    }

}
