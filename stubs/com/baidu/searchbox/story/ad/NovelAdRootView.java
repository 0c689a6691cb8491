package com.baidu.searchbox.story.ad;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelAdRootView extends android.widget.RelativeLayout {
    public NovelAdRootView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setAdViewProcessor(com.lanmelor.OverlayHost arg0) {
    }

}
