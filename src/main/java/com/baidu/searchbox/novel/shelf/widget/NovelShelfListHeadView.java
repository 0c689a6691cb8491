package com.baidu.searchbox.novel.shelf.widget;

/** Written from its callers. */

public class NovelShelfListHeadView extends android.widget.FrameLayout {
    public NovelShelfListHeadView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    /** The shelf list's header: the shelf's background image, its refresh view and the stat source. */
    public android.view.View backgroundView;
    public android.view.View refreshView;
    public String statSource;

    public NovelShelfListHeadView(android.content.Context context, android.view.View backgroundView,
            android.view.View refreshView, String statSource) {
        super(context, null);
        this.backgroundView = backgroundView;
        this.refreshView = refreshView;
        this.statSource = statSource;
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

    /** Who hears taps on the header's areas (the shelf tab). */
    public interface OnAreaClickListener {
    }

}
