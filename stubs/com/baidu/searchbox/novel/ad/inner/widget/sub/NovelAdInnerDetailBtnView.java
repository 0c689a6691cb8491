package com.baidu.searchbox.novel.ad.inner.widget.sub;

/** Written from its callers. */

public class NovelAdInnerDetailBtnView extends android.widget.FrameLayout {
    public NovelAdInnerDetailBtnView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void tZBK9ĕtZBK9ฤĕ() {
    }

    public void tMOnQĘtMOnQɱĘ() {
    }

    public boolean isNightMode() {
        return false;
    }

    public Object inProgress;
    public Object rootCard;
    public void logError(String arg0) {
    }

    public int novel_view_ad_vv_bottom_detail_btn;
    public static class DetailBtnCallback {
    }

}
