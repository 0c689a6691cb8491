package com.baidu.searchbox.novel.ad.inner.widget.sub;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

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

    public boolean inProgress;
    public android.view.View rootCard;
    public boolean visible;
    public boolean paused;
    public DetailBtnCallback callback;
    public void logError(String arg0) {
    }

    public int novel_view_ad_vv_bottom_detail_btn;
    public void setCallback(DetailBtnCallback arg0) {
        callback = arg0;
    }

    public void postRefresh() {
    }

    public void startAnimation() {
    }

    public int getLayoutId() {
        return 0;
    }

    /** Told when the detail button is tapped. */
    public interface DetailBtnCallback {
        void OnDetailClick();
    }

    public interface DetailCallback extends DetailBtnCallback {
    }

    public interface OnDetailClickListener extends DetailBtnCallback {
    }

    /** The library's base callback of the detail button: ignores the tap. */
    public static class a implements DetailBtnCallback {
        @Override
        public void OnDetailClick() {
        }
    }

}
