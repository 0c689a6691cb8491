package com.baidu.searchbox.novel.ad.inner.widget.sub;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelAdInnerTitleView extends android.widget.FrameLayout {
    public NovelAdInnerTitleView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setTitle(String arg0) {
    }

}
