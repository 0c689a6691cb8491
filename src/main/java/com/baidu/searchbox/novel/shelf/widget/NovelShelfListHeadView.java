package com.baidu.searchbox.novel.shelf.widget;

/** Written from its callers. */

public class NovelShelfListHeadView extends android.widget.FrameLayout {
    public NovelShelfListHeadView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setOnAreaClickListener(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0) {
    }

    public void setChecked() {
    }

    public void setScrollOffset(int arg0) {
    }

    public void updateHeader(com.lanmelor.WelfareInfo arg0, boolean arg1) {
    }

    public static void runDeferred(com.baidu.searchbox.novel.shelf.widget.NovelShelfListHeadView arg0) {
    }

    public static class OnAreaClickListener {
    }

}
